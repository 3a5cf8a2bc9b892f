/*
 * Shows a list of coupons of one type inside the shared list screen from BaseListFragment. The
 * type travels as an int in the fragment arguments: newInstance stores it, readArguments copies it
 * into couponType, and the adapter and presenter are both built from that field. The fragment also
 * clears the refresh layout background, supplies its own empty view carrying the header text, and
 * spaces items 15dp apart.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CouponInfo;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.CouponAdapter;
import app.presenter.CouponPresenter2;
import util.DimenUtils;

public class CouponFragment extends BaseListFragment<CouponPresenter2, CouponInfo> implements CouponPresenter2.CouponView {

    /**
     * Coupon type handed to both CouponAdapter and CouponPresenter2; it stays 0 if the arguments
     * are missing or lack the key, or if a factory reads it before readArguments has run.
     */
    private int couponType;
    public static CouponFragment newInstance(int couponType) {
        CouponFragment fragment = new CouponFragment();
        Bundle argument = new Bundle();
        // The type is kept in the arguments Bundle so that a fragment re-created through the
        // no-argument constructor can still recover it.
        argument.putInt("KEY_COUPON_TYPE", couponType);
        fragment.setArguments(argument);

        return fragment;
    }
    /**
     * Left public and empty so the fragment can be re-created without parameters; any state comes
     * only from the arguments.
     */
    public CouponFragment() {
    }

    @Override
    protected void readArguments() {
        Bundle argument = getArguments();
        if(argument != null) {
            // getInt returns 0 when the key is absent, so a fragment built without newInstance
            // ends up with type 0.
            couponType = argument.getInt("KEY_COUPON_TYPE");
        }
    }

    @Override
    protected CouponAdapter createAdapter() {
        return new CouponAdapter(false, couponType);
    }

    @Override
    public CouponPresenter2 createPresenter() {
        return new CouponPresenter2(this, couponType);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the refresh layout background so whatever lies behind the fragment shows
        // through; skipped when the base class has no refresh layout.
        ViewGroup layout = refreshLayout;
        if (layout != null) {
            layout.setBackground(null);
        }
    }
    @Override
    public View getEmptyView() {
        // The layout is inflated against recyclerView only to get matching layout params;
        // attachToRoot is false, so the caller decides where the view goes.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        String header = getHeaderText();
        // A null or empty header leaves the tip text that the layout already defines.
        if (!TextUtils.isEmpty(header)) {
            tvTips.setText(header);
        }
        return layout;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int vertical = DimenUtils.dpToPx(15);
            private final int horizontal = DimenUtils.dpToPx(15);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                // Only the first row also gets a 15dp top inset. Every other row gets sides and
                // bottom only, so the gap between two rows is 15dp rather than 30dp.
                if (position == 0) {
                    outRect.set(horizontal, vertical, horizontal, vertical);
                } else {
                    outRect.set(horizontal, 0, horizontal, vertical);
                }
            }
        };
    }

    @Override
    public String getHeaderText() {
        return "暂无代金券！！！";
    }
    
}
