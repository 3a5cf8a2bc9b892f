package app.adapter;

import androidx.annotation.NonNull;

import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.FanLiInfo;

import app.binding.RechargeItemBinding;

/**
 * Rebate tiers of a welfare detail: each row shows a recharge amount and its reward.
 */
public class WelfareDetailAdapter extends BindingAdapter<FanLiInfo, RechargeItemBinding> {

    @Override
    public void bindItem(@NonNull RechargeItemBinding binding, FanLiInfo data, int position) {
        if (data != null) {
            binding.tvMoney.setText(data.getMoney());
            binding.tvContent.setText(data.getContent());
        }
    }
}
