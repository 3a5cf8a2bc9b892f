/*
 * Binds one card per game, with a header built from the game's info and a row for each role inside
 * it. Each bind clears the card's role container and adds fresh SimpleRowHolder rows, one per
 * role. Each row's button calls the adapter's ViewItemClickListener with that row's role. The
 * listener can be set at any time, because it is read when the button is clicked, not when the row
 * is bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.SellRoleInfo;
import com.ixtero.android.data.entity.SellRoleInfo2;

import app.adapter.SimpleRowHolder;
import app.listener.ViewItemClickListener;
import app.util.ImageLoader;

/**
 * The user's roles that can be sold, one row per game (SellRoleInfo2) with its roles below; each
 * role has a "sell" button (tv_option) that goes to the item click listener with that role.
 * sellRoleDisabled: the buttons are disabled.
 */
public class SellRoleAdapter extends BaseListAdapter<SellRoleInfo2, SellRoleAdapter.Holder> {
    /**
     * Fixed at construction, so enabling the buttons means creating a new adapter.
     */
    private final boolean sellRoleDisabled;
    /**
     * May be null, in which case sell taps do nothing.
     */
    private ViewItemClickListener<SellRoleInfo> itemClickListener;

    /**
     * The default constructor leaves the sell buttons enabled.
     */
    public SellRoleAdapter() {
        this(false);
    }

    public SellRoleAdapter(boolean sellRoleDisabled) {
        this.sellRoleDisabled = sellRoleDisabled;
    }

    /**
     * Returns this so the setter can be chained after the constructor.
     */
    public SellRoleAdapter setItemClickListener(ViewItemClickListener<SellRoleInfo> listener) {
        this.itemClickListener = listener;
        return this;
    }

    @Override
    protected Holder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.app_item_sell_role, parent, false));
    }

    @Override
    protected void onBindItem(Holder holder, SellRoleInfo2 item, int position) {
        // The card header comes from the first role's AppInfo; with a null or empty role list,
        // appInfo is null and the header falls back below.
        AppInfo appInfo = item.getAltList() != null && !item.getAltList().isEmpty() ? item.getAltList().get(0).getAppInfo() : null;
        // With no app info, a null URL goes to ImageLoader.
        ImageLoader.load(getContext(), appInfo != null ? appInfo.getIcon() : null, holder.icon, 8);
        holder.title.setText(appInfo != null ? appInfo.getAppName() : "");
        // The count comes from getAltCount(), not from the list size, so the two can differ.
        holder.desc.setText(String.format("%d个小号", item.getAltCount()));
        // Clears the role rows left by an earlier bind of this recycled card; without it, the rows
        // would pile up across binds.
        holder.roles.removeAllViews();
        // A null list still leaves the header and count drawn, but the card gets no role rows.
        if (item.getAltList() == null) {
            return;
        }
        // The role is final so that each click listener captures the role of its own row.
        for (final SellRoleInfo role : item.getAltList()) {
            SimpleRowHolder row = SimpleRowHolder.create(getContext(), holder.roles);
            row.icon.setVisibility(View.GONE);
            row.title.setText(role.getNickname());
            row.desc.setVisibility(View.GONE);
            row.option.setText("出售");
            // Disabled buttons stay visible with their text; only clicks are blocked.
            row.option.setEnabled(!sellRoleDisabled);
            row.option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked on each click, so one set after binding still
                    // receives taps.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, role);
                    }
                }
            });
            // Each role row is inflated and added on every bind; rows are not reused between
            // binds.
            holder.roles.addView(row.itemView);
        }
    }

    /**
     * Looks up the card's four views once per inflated card, so binds avoid repeated findViewById.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;
        final LinearLayout roles;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            roles = itemView.findViewById(R.id.layout_roles);
        }
    }
}
