package app.adapter;

import android.view.View;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.CouponInfo;

import app.binding.CouponItemBinding;

/**
 * The user's coupons of one type (the tab's couponType): amount, name, description, end time and
 * the state text on the button. showOption false: the state button stays hidden.
 */
public class CouponAdapter extends BindingAdapter<CouponInfo, CouponItemBinding> {
    private final boolean showOption;
    private final int couponType;

    public CouponAdapter(boolean showOption, int couponType) {
        this.showOption = showOption;
        this.couponType = couponType;
    }

    public int getCouponType() {
        return couponType;
    }

    @Override
    public void bindItem(CouponItemBinding binding, CouponInfo item, int position) {
        binding.tvMoney.setText(item.getMoney());
        binding.tvCouponName.setText(item.getCouponName());
        binding.tvDesc.setText(item.getDesc1());
        binding.tvEndTime.setText(item.getEndTime());
        binding.btnOption.setVisibility(showOption ? View.VISIBLE : View.GONE);
        binding.btnOption.setText(item.getStateDesc());
    }

    @Override
    public String getItemKey(CouponInfo item) {
        return String.valueOf(item.getCouponId());
    }
}
