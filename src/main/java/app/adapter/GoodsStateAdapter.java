/*
 * Renders goods with their trade state: the same text fields as GoodsAdapter plus two action
 * buttons and a grayscale look. createViewHolder builds the fixed styling once per holder: a white
 * card, a header with two rounded corners, and outlined left and right buttons. bindGoodsState
 * then applies per-item values, and because holders are reused it sets button visibility, state
 * color and the gray filter on every bind, never in only one branch.
 */
package app.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import app.binding.TradeGoodsItemBinding;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class GoodsStateAdapter extends BindingAdapter<GoodsInfoAndDate, TradeGoodsItemBinding> {

    public GoodsStateAdapter(boolean diffUtilEnable) {
        super(diffUtilEnable);
    }

    //设置视图灰度
    private void setGrayscale(View view, boolean grayscale) {
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(grayscale ? 0f : 1f);
        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(colorMatrixColorFilter);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    public BindingViewHolder<TradeGoodsItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<TradeGoodsItemBinding> holder = super.createViewHolder(context, parent, viewType);
        //设置圆角背景
        int radius = DimenUtils.dp(10f);
        Drawable bg = DrawableUtils.roundedSolid(getContext().getResources().getColor(R.color.common_white),radius);
        holder.getBinding().getRoot().setBackground(bg);
        //设置header背景样式
        float corners = DimenUtils.dp(10f);
        // Four x/y pairs of corner radii: the first and last pairs are 0 and the middle two are
        // 10dp, so only two corners of the header are rounded.
        float[] radii = new float[]{0,0,corners,corners,corners,corners,0,0};
        Drawable headerBackground = DrawableUtils.roundedCorners(getContext().getResources().getColor(R.color.common_g1),radii);
        holder.getBinding().header.setBackground(headerBackground);
        //设置按钮边框样式
        GradientDrawable actionLeftBg = DrawableUtils.roundedStroke(getContext().getResources().getColor(R.color.common_transparent),DimenUtils.dp(10f),DimenUtils.dp(1f),getContext().getResources().getColor(R.color.common_w3));
        GradientDrawable actionRightBg = DrawableUtils.roundedStroke(getContext().getResources().getColor(R.color.common_transparent),DimenUtils.dp(10f),DimenUtils.dp(1f),getContext().getResources().getColor(R.color.color_FF2828));
        holder.getBinding().actionLeft.setBackground(actionLeftBg);
        holder.getBinding().actionRight.setBackground(actionRightBg);
        return holder;
    }

    void bindGoodsState(TradeGoodsItemBinding binding,GoodsInfoAndDate data){
        if(data!=null){
            //设置游戏图标
            String gameIcon = data.getGoodsInfo()!=null && data.getGoodsInfo().getAppInfo()!=null ? data.getGoodsInfo().getAppInfo().getIcon() : null;
            ImageLoader.load(getContext(),gameIcon,binding.icon,14);
            //设置游戏名称
            String gameName = data.getGoodsInfo()!=null ? data.getGoodsInfo().getAppName():null;
            binding.name.setText(gameName!=null? gameName:"");
            //设置游戏区服
            String serverName = data.getGoodsInfo()!=null? data.getGoodsInfo().getServerName():null;
            binding.serverName.setText(String.format("区服：%s",serverName!=null? serverName:""));
            //设置申请时间
            String applyTime = data.getGoodsInfo()!=null? data.getGoodsInfo().getApplyTime():null;
            binding.applyTime.setText(applyTime!=null? applyTime:"");
            //设置价格
            int price = data.getGoodsInfo()!=null ? data.getGoodsInfo().getGoodsPrice():0;
            binding.price.setText(String.format("¥%s",price));
            //设置状态
            int state = data.getGoodsInfo()!=null ? data.getGoodsInfo().getState():0;
            // The color rule is the reverse of GoodsAdapter's: state 4 is common_w3, and every
            // other state, including the 0 fallback for a missing record, is color_FF2828.
            binding.state.setTextColor(getContext().getResources().getColor(state == 4?R.color.common_w3:R.color.color_FF2828));
            String stateText = data.getGoodsInfo()!=null? data.getGoodsInfo().getStateDesc():null;
            binding.state.setText(stateText!=null? stateText:"");
            //设置按钮显示状态
            if(state == 0 || state == 1){
                binding.actionLeft.setVisibility(View.VISIBLE);
                binding.actionRight.setVisibility(View.VISIBLE);
            }else{
                binding.actionLeft.setVisibility(View.GONE);
                binding.actionRight.setVisibility(View.GONE);
            }
            //设置灰色状态
            setGrayscale(binding.getRoot(), state == 4);
        }
    }

    @Override
    public void bindItem(@NonNull TradeGoodsItemBinding viewBinding, GoodsInfoAndDate data, int position) {
        if(data!=null){
            bindGoodsState(viewBinding,data);
        }
    }
}
