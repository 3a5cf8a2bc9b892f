/*
 * Binds each RebateRecordInfo to an app_item_rebate_history row, showing game name, amount with a
 * 元 suffix, and state text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.RebateRecordInfo;

/**
 * Rebate application rows: game, amount and state.
 */
public class RebateHistoryAdapter extends BaseListAdapter<RebateRecordInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // The row is inflated without being attached, and its views are looked up by id on each
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_rebate_history, parent, false)) {
        };
    }

    /**
     * The amount is joined to "元" as text, so an amount of 15 shows "15元".
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, RebateRecordInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_game_name)).setText(item.getAppName());
        ((TextView) holder.itemView.findViewById(R.id.tv_money)).setText(item.getMoney() + "元");
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(item.getStateDesc());
    }
}
