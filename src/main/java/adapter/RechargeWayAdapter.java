/*
 * Lists pay channels with an icon and a name and keeps exactly one row selected by position. A tap
 * goes through the base adapter's item click listener, stores the tapped position and rebinds
 * every row, so the old selection clears and the new one is drawn. Callers read
 * getSelectedPosition to learn which channel was picked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.RechargeWayInfo;

/**
 * Pay channels of the recharge screen, one selected at a time (the first at the start); a tap selects a row.
 */
public class RechargeWayAdapter extends BaseListAdapter<RechargeWayInfo, RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition;

    public RechargeWayAdapter() {
        setOnItemClickListener((position, item) -> {
            selectedPosition = position;
            // A full rebind is needed because two rows change: the one losing the selection and
            // the one gaining it.
            notifyDataSetChanged();
        });
    }

    /**
     * Returns 0 for an empty list too, where no item exists at that index.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_recharge_way, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, RechargeWayInfo item, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageResource(item.getDrawableId());
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getName());
        // Being position-based, the selection stays on the same index if the list contents change.
        holder.itemView.setSelected(position == selectedPosition);
    }
}
