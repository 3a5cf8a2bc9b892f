/*
 * Lists CouponInfo rows in app_item_game_coupon, filling money, name, remaining text and state
 * text on each bind. The constructor registers one child-click listener on tv_state that forwards
 * to the given presenter. The presenter is therefore needed at construction and is captured by
 * that listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.presenter.CouponPresenter;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CouponInfo;

/**
 * A game's coupon rows; the state button takes the coupon through the presenter. Rows are keyed by coupon id.
 */
public class CouponListAdapter extends BaseListAdapter<CouponInfo, RecyclerView.ViewHolder> {
    public CouponListAdapter(final CouponPresenter presenter) {
        setChildClickListener(R.id.tv_state, (view, position, item) -> {
            // Null items and coupons with state 2 are skipped. Any other state sends the coupon id
            // to receiveCoupon as a string.
            if (item != null && item.getState() != 2) {
                presenter.receiveCoupon(String.valueOf(item.getCouponId()));
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_game_coupon, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, CouponInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_money)).setText(item.getMoney());
        ((TextView) holder.itemView.findViewById(R.id.tv_coupon_name)).setText(item.getCouponName());
        ((TextView) holder.itemView.findViewById(R.id.tv_left)).setText(item.getLeftDesc());
        ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(item.getStateDesc());
    }

    @Override
    public String getItemKey(CouponInfo item) {
        // The numeric coupon id becomes the row key as text, so an id of 37 gives the key "37".
        return String.valueOf(item.getCouponId());
    }
}
