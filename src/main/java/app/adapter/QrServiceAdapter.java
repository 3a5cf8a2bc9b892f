/*
 * Shows a customer service QR card: platform icon, QR image and nickname. createViewHolder sets a
 * white 15dp rounded card and a container outlined in 1dp color_FF2828 with a 10dp radius.
 * bindQrService loads the QR code through Glide and sizes the platform icon by the concrete
 * subclass of the item, so different platform logos get their own width, height and right margin.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.OtherPlatformServiceInfo;
import com.ixtero.android.data.entity.QQServiceInfo;
import com.ixtero.android.data.entity.QyWechatServiceInfo;
import com.ixtero.android.data.entity.WechatServiceInfo;
import com.ixtero.framework.base.BaseApplication;

import app.binding.QrServiceItemBinding;
import util.DimenUtils;
import util.DrawableUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class QrServiceAdapter extends BindingAdapter<OtherPlatformServiceInfo, QrServiceItemBinding> {

    @Override
    protected BindingViewHolder<QrServiceItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<QrServiceItemBinding> holder = super.createViewHolder(context, parent, viewType);
        Resources resources = holder.getBinding().getRoot().getResources();
        //设置背景圆角样式
        holder.getBinding().getRoot().setBackground(
                DrawableUtils.roundedSolid(resources.getColor(R.color.common_white), DimenUtils.dp(15f))
        );
        GradientDrawable drawable = DrawableUtils.roundedStroke(resources.getColor(R.color.common_transparent), DimenUtils.dp(10f),
                DimenUtils.dp(1f), resources.getColor(R.color.color_FF2828));
        holder.getBinding().container.setBackground(drawable);
        return holder;
    }

    void bindQrService(@NonNull QrServiceItemBinding binding, OtherPlatformServiceInfo data){
        if(data != null){
            binding.platformIcon.setImageResource(data.getPlatformResId());
            Glide.with(BaseApplication.getAppContext())
                    .load(data.getQrCodeUrl()!=null? data.getQrCodeUrl():"")
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.qrCode);
            binding.nickname.setText(data.getNickname()!=null? data.getNickname():"");
            // 处理平台宽高
            if (binding.platformIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.platformIcon.getLayoutParams();
                // The checks run in this order and the first match wins, so a type that matches
                // more than one branch takes the earlier size.
                if (data instanceof QyWechatServiceInfo){
                    layoutParams.width = DimenUtils.dp(30.25f);
                    layoutParams.height = DimenUtils.dp(24.5f);
                    layoutParams.rightMargin = DimenUtils.dp(8.5f);
                } else if (data instanceof WechatServiceInfo){
                    layoutParams.width = DimenUtils.dp(29.5f);
                    layoutParams.height = DimenUtils.dp(24f);
                    layoutParams.rightMargin = DimenUtils.dp(7.5f);
                } else if (data instanceof QQServiceInfo){
                    layoutParams.width = DimenUtils.dp(23.5f);
                    layoutParams.height = DimenUtils.dp(26.5f);
                    layoutParams.rightMargin = DimenUtils.dp(11.5f);
                } else {
                    // The fallback resets to wrap content and zero margin, so a holder reused from
                    // a sized platform does not keep that size.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.rightMargin = 0;
                }
                // Writing the params back is what makes the view request a new layout with the
                // changed size.
                binding.platformIcon.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindItem(@NonNull QrServiceItemBinding viewBinding, OtherPlatformServiceInfo data, int position) {
        // bindQrService is skipped for null items, leaving the reused row as it was.
        if(data != null){
            bindQrService(viewBinding,data);
        }
    }
}
