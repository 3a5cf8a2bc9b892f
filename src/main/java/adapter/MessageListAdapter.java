/*
 * Binds each MessageInfo to an app_item_message row, setting title, content and time text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.MessageInfo;

/**
 * Service message rows: title, text and time.
 */
public class MessageListAdapter extends BaseListAdapter<MessageInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The row is inflated into the parent's layout params without being attached, which
        // RecyclerView requires.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_message, parent, false)) {
        };
    }

    /**
     * All three texts are set on every bind, so a recycled row keeps none of the previous message.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, MessageInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.getTimeStr());
    }
}
