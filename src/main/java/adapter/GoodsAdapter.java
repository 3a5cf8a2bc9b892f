/*
 * Binds GoodsInfo to GoodsItemBinding cards through BindingAdapter. createViewHolder adds a
 * rounded white background once per holder, and bindItem fills icon, name, server, time, price and
 * state. The state text also takes its colour from the state.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfo;

import app.binding.GoodsItemBinding;
import app.util.ImageLoader;
import util.DimenUtils;
import util.DrawableUtils;

/**
 * Goods card of the trading lists: game icon and name, server, time, price and state.
 */
public class GoodsAdapter extends BindingAdapter<GoodsInfo, GoodsItemBinding> {

    /**
     * Defaults to diffUtilEnable false.
     */
    public GoodsAdapter() {
        this(false);
    }

    /**
     * The flag is passed unchanged to BindingAdapter.
     */
    public GoodsAdapter(boolean diffUtilEnable) {
        super(diffUtilEnable);
    }

    @Override
    public BindingViewHolder<GoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<GoodsItemBinding> holder = super.createViewHolder(context, parent, viewType);
        // The background is set once when the holder is built, not on each bind. It is white with
        // 10dp corners.
        holder.getBinding().getRoot().setBackground(DrawableUtils.roundedSolid(getContext().getResources().getColor(R.color.common_white), DimenUtils.dp(10f)));
        return holder;
    }

    @Override
    public void bindItem(@NonNull GoodsItemBinding binding, GoodsInfo data, int position) {
        if (data != null) {
            ImageLoader.load(getContext(), data.getAppInfo() != null ? data.getAppInfo().getIcon() : null, binding.icon, 14);
            // Each nullable text falls back to an empty string, so a recycled card does not keep
            // old text.
            binding.name.setText(data.getAppName() != null ? data.getAppName() : "");
            // A missing server name still shows the prefix, so the text is just "区服：".
            binding.serverName.setText(String.format("区服：%s", data.getServerName() != null ? data.getServerName() : ""));
            binding.applyTime.setText(data.getApplyTime() != null ? data.getApplyTime() : "");
            // The price is formatted with %s after the currency sign, so a price of 30 shows
            // "¥30".
            binding.price.setText(String.format("¥%s", data.getGoodsPrice()));
            // State 3 uses color_FF2828 and every other state uses common_w3. The colour is set on
            // each bind because a recycled card may carry the other one.
            binding.state.setTextColor(getContext().getResources().getColor(data.getState() == 3 ? R.color.color_FF2828 : R.color.common_w3));
            binding.state.setText(data.getStateDesc() != null ? data.getStateDesc() : "");
        }
    }
}
