/*
 * Shows banner pages by loading each BannerInfo's image URL with Glide into the banner_image view;
 * the banner view inflates app_item_banner through getLayoutId and fills each page through
 * bindData.
 */
package com.ixtero.android.data.entity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixtero.android.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<BannerInfo> {

    @Override
    protected void bindData(BaseViewHolder<BannerInfo> holder, BannerInfo item, int position, int pageSize) {
        ImageView ivImage = holder.findViewById(R.id.banner_image);
        Glide.with(ivImage.getContext())
                .load(item.getImageUrl())
                .into(ivImage);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.app_item_banner;
    }
}
