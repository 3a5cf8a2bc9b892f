/*
 * Holds the four views of the simple row layout and offers a factory plus a text helper that hides
 * empty text, so each list adapter only decides what to show.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;

/**
 * Row of app_item_simple_row (icon, title, description, option button) that the plain list
 * adapters share.
 */
public class SimpleRowHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final TextView option;

    public SimpleRowHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_icon);
        title = itemView.findViewById(R.id.tv_title);
        desc = itemView.findViewById(R.id.tv_desc);
        option = itemView.findViewById(R.id.tv_option);
    }

    public static SimpleRowHolder create(Context context, ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the row itself.
        return new SimpleRowHolder(LayoutInflater.from(context).inflate(R.layout.app_item_simple_row, parent, false));
    }

    /**
     * Text or GONE when there is none.
     */
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
        // Visibility is set both ways, so a recycled row hidden for empty text shows again once
        // text arrives.
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
