/*
 * Binds each GiftInfo to an app_item_my_gift row, setting gift name, content and code text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GiftInfo;

/**
 * The user's gift rows: gift name, content and code.
 */
public class GiftListAdapter extends BaseListAdapter<GiftInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder wraps the inflated row, and its views are found on each
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_my_gift, parent, false)) {
        };
    }

    /**
     * All three texts are set on every bind, so a recycled row shows none of the previous gift's
     * values.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, GiftInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_gift_name)).setText(item.getGiftName());
        ((TextView) holder.itemView.findViewById(R.id.tv_gift_content)).setText(item.getGiftContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_code)).setText(item.getGiftCode());
    }
}
