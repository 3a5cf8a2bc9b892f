/*
 * Shows the home-page welfare entries as a vertical list of images, loaded with Glide into each
 * row's ivImage. A click parses the entry's jump data from JSON into a JumpInfo with Gson and
 * passes it to JumpHelper.dispatchJumpSimple.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.HomeWelfareInfo;
import com.ixtero.android.data.entity.JumpInfo;

import app.dialog.JumpHelper;
import app.binding.ItemWelfareBinding;

import com.google.gson.Gson;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 首页-福利列表
 */
public class HomeWelfareListView extends ItemCollectionView<HomeWelfareInfo, BindingViewHolder<ItemWelfareBinding>> {

    public HomeWelfareListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeWelfareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<HomeWelfareInfo, BindingViewHolder<ItemWelfareBinding>> createAdapter() {
        return new BindingAdapter<HomeWelfareInfo, ItemWelfareBinding>() {
            @Override
            public void bindItem(ItemWelfareBinding binding, HomeWelfareInfo item, int position) {
                if (item != null) {
                    // DiskCacheStrategy.DATA keeps the fetched source data in the disk cache
                    // rather than the decoded, resized result.
                    Glide.with(getContext())
                            .load(item.getImageUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivImage);
                }
            }
        };
    }

    @Override
    public void onItemClick(int position, HomeWelfareInfo file) {
        if (file == null) {
            return;
        }

        // Null or empty jump data skips the jump. Bad JSON, or any exception thrown while jumping,
        // is caught and only printed, so it does not propagate out of the click handler.
        try {
            if (!TextUtils.isEmpty(file.getJumpData())) {
                Gson gson = new Gson();
                JumpInfo jumpInfo = gson.fromJson(file.getJumpData(), JumpInfo.class);
                JumpHelper.dispatchJumpSimple(jumpInfo);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
