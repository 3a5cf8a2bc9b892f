/*
 * Binds recharge amounts to grid cells inflated from app_item_recharge_option, each showing its
 * denomination and unit. Selection is matched by item id rather than position: setSelectedId only
 * stores the id, and onBindItem compares each item's id with it. Because nothing is notified when
 * the id changes, rows already on screen keep their old state until they are bound again.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.RechargeOptionInfo;

/**
 * Recharge amounts in a grid. Each row is tagged with its position and handed to the click listener; the row whose id is the selected id is drawn selected.
 */
public class RechargeOptionAdapter extends BaseListAdapter<RechargeOptionInfo, RecyclerView.ViewHolder> {
    /**
     * One listener is shared by every row, and it reads the row's position from the view tag.
     */
    private final View.OnClickListener clickListener;
    /**
     * Holds an item id, not a position, so the selection follows the item if the list is
     * reordered.
     */
    private int selectedId;

    public RechargeOptionAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 0 selects none.
     */
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_recharge_option, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, RechargeOptionInfo item, int position) {
        // The tag is rewritten on every bind because recycled views move between positions; a
        // stale tag would report the wrong row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(clickListener);
        // With selectedId 5, only items whose getId() is 5 are drawn selected; with 0, no row is
        // selected unless an item has id 0.
        holder.itemView.setSelected(item.getId() == selectedId);
        ((TextView) holder.itemView.findViewById(R.id.tv_denomination)).setText(String.valueOf(item.getDenomination()));
        ((TextView) holder.itemView.findViewById(R.id.tv_unit)).setText(item.getUnit());
    }
}
