/*
 * Lists other-platform service entries, each with an icon and up to three optional text lines on a
 * white 10dp rounded card set once per holder. bindItem drops null items, and bindPlatform loads
 * the icon with Glide, then shows or hides each text line by whether its value is empty.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.OtherPlatformServiceInfo;
import com.ixtero.framework.base.BaseApplication;

import app.binding.PlatformServiceItemBinding;
import util.DimenUtils;
import util.DrawableUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PlatformServiceAdapter extends BindingAdapter<OtherPlatformServiceInfo, PlatformServiceItemBinding> {

    @Override
    protected BindingViewHolder<PlatformServiceItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<PlatformServiceItemBinding> holder = super.createViewHolder(context, parent, viewType);
        Resources resources = holder.getBinding().getRoot().getResources();
        //设置背景圆角样式
        holder.getBinding().getRoot().setBackground(
             DrawableUtils.roundedSolid(resources.getColor(R.color.common_white),DimenUtils.dp(10f))
        );
        return holder;
    }

    void bindPlatform(PlatformServiceItemBinding binding,OtherPlatformServiceInfo data){
        if(data != null){
            //设置icon
            Glide.with(BaseApplication.getAppContext())
                    .load(data.getPlatformResId()!=0?Integer.valueOf(data.getPlatformResId()): (data.getHeadPortrait()!=null? data.getHeadPortrait():""))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.icon);
            String title = data.getTitle();
            String subtitle = data.getSubtitle();
            String guideTip = data.getGuideTip();
            //设置标题
            if (TextUtils.isEmpty(title)) {
                binding.title.setVisibility(View.GONE);
            } else {
                binding.title.setText(title);
                binding.title.setVisibility(View.VISIBLE);
            }
            //设置副标题
            if (TextUtils.isEmpty(subtitle)) {
                binding.subtitle.setVisibility(View.GONE);
            } else {
                binding.subtitle.setText(subtitle);
                binding.subtitle.setVisibility(View.VISIBLE);
            }
            //设置使用说明
            if (TextUtils.isEmpty(guideTip)) {
                binding.guideTip.setVisibility(View.GONE);
            } else {
                binding.guideTip.setText(guideTip);
                binding.guideTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindItem(@NonNull PlatformServiceItemBinding viewBinding, OtherPlatformServiceInfo data, int position) {
        if(data != null){
            bindPlatform(viewBinding,data);
        }
    }

}
