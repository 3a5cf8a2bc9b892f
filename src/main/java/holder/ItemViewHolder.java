package holder;

import android.view.View;

import app.adapter.SimpleRowHolder;

/**
 * Row holder of the server list (GameServerAdapter): icon, title, description, option.
 */
public class ItemViewHolder extends SimpleRowHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
