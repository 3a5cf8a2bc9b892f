/*
 * Binds each hot-word string to the tv_word text of an app_item_hot_word row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;

/**
 * Hot search words; a tap fills the search box (set by the search screen).
 */
public class HotWordAdapter extends BaseListAdapter<String, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_hot_word, parent, false)) {
        };
    }

    /**
     * The word itself is the whole item and is shown unchanged.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_word)).setText(item);
    }
}
