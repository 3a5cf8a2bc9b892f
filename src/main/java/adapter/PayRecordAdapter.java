/*
 * Binds each PayRecordInfo to an app_item_pay_record row, setting target, amount, pay channel and
 * time text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.PayRecordInfo;

/**
 * Recharge record rows: what was paid for, amount, pay channel and time.
 */
public class PayRecordAdapter extends BaseListAdapter<PayRecordInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder wraps the inflated row, and views are found by id on each
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_pay_record, parent, false)) {
        };
    }

    /**
     * The amount goes through String.valueOf before setText. Passing an int straight to setText
     * would select the resource-id overload.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, PayRecordInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_target)).setText(item.getTargetDesc());
        ((TextView) holder.itemView.findViewById(R.id.tv_money)).setText(String.valueOf(item.getMoney()));
        ((TextView) holder.itemView.findViewById(R.id.tv_pay_type)).setText(item.getPayTypeDesc());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(item.getTimeStr());
    }
}
