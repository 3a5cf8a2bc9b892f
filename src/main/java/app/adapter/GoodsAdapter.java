/*
 * Fills a goods row (icon, game name, server, apply time, price, state) from the GoodsInfo nested
 * inside each GoodsInfoAndDate, on a white 10dp rounded card set once per holder. Every field
 * checks getGoodsInfo for null on its own and falls back to an empty string or 0, so a missing
 * nested record yields a blank row rather than a crash.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import app.binding.GoodsItemBinding;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class GoodsAdapter extends BindingAdapter<GoodsInfoAndDate, GoodsItemBinding> {

    public GoodsAdapter(boolean diffUtilEnable) {
        super(diffUtilEnable);
    }

    @Override
    public BindingViewHolder<GoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<GoodsItemBinding> holder = super.createViewHolder(context, parent, viewType);
        //设置圆角背景
        int radius = DimenUtils.dp(10f);
        Drawable bg = DrawableUtils.roundedSolid(getContext().getResources().getColor(R.color.common_white),radius);
        holder.getBinding().getRoot().setBackground(bg);
        return holder;
    }

    void bindGoods(GoodsItemBinding binding,GoodsInfoAndDate data){
        if(data!=null){
            //设置游戏图标
            String gameIcon = data.getGoodsInfo()!=null && data.getGoodsInfo().getAppInfo()!=null ? data.getGoodsInfo().getAppInfo().getIcon() : null;
            ImageLoader.load(getContext(),gameIcon,binding.icon,14);
            //设置游戏名称
            String gameName = data.getGoodsInfo()!=null ? data.getGoodsInfo().getAppName():null;
            binding.name.setText(gameName!=null? gameName:"");
            //设置游戏区服
            String serverName = data.getGoodsInfo()!=null? data.getGoodsInfo().getServerName():null;
            // A missing server still shows the label with nothing after it, "区服：".
            binding.serverName.setText(String.format("区服：%s",serverName!=null? serverName:""));
            //设置申请时间
            String applyTime = data.getGoodsInfo()!=null? data.getGoodsInfo().getApplyTime():null;
            binding.applyTime.setText(applyTime!=null? applyTime:"");
            //设置价格
            int price = data.getGoodsInfo()!=null ? data.getGoodsInfo().getGoodsPrice():0;
            // The int price is formatted through %s, so 25 shows as "¥25" and a missing record as
            // "¥0".
            binding.price.setText(String.format("¥%s",price));
            //设置状态
            int state = data.getGoodsInfo()!=null ? data.getGoodsInfo().getState():0;
            // Only state 3 is drawn in color_FF2828; any other value, including the 0 fallback,
            // uses common_w3.
            binding.state.setTextColor(getContext().getResources().getColor(state == 3?R.color.color_FF2828:R.color.common_w3));
            String stateText = data.getGoodsInfo()!=null? data.getGoodsInfo().getStateDesc():null;
            binding.state.setText(stateText!=null? stateText:"");
        }
    }

    @Override
    public void bindItem(@NonNull GoodsItemBinding viewBinding, GoodsInfoAndDate data, int position) {
        // bindGoods repeats this null check, so it can also be called directly with null.
        if(data!=null){
            bindGoods(viewBinding,data);
        }
    }
}
