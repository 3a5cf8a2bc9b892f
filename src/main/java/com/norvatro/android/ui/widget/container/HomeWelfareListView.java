package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.HomeWelfareInfo;
import com.norvatro.android.data.entity.JumpInfo;

import manager.AppRouter;
import databinding.ItemWelfareBinding;

import json.GsonHelper;

import r0.j_2;

/**
 * 首页-福利列表
 */
public class HomeWelfareListView extends ItemCollectionView<HomeWelfareInfo, BindingHolder<ItemWelfareBinding>> {

    public HomeWelfareListView(Context context, AttributeSet attrs) {
        // Chains to the three-argument constructor with style 0; both paths end in the base init.
        this(context, attrs, 0);
    }

    public HomeWelfareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseItemAdapter<HomeWelfareInfo, BindingHolder<ItemWelfareBinding>> createAdapter() {
        return new BindingAdapter<HomeWelfareInfo, ItemWelfareBinding>() {
            @Override
            public void bindItem(ItemWelfareBinding binding, HomeWelfareInfo item, int position) {
                if (item != null) {
                    // Only the image is bound, with no placeholder set, so an item without a URL
                    // stays empty.
                    Glide.with(getContext())
                            .load(item.getImageUrl())
                            .g(j_2.c)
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

        // Parse or routing failures are caught and printed, so a malformed jump payload makes the
        // click do nothing instead of crashing.
        try {
            // Null or empty jump data means the item leads nowhere.
            if (!TextUtils.isEmpty(file.getJumpData())) {
                GsonHelper gsonHelper = new GsonHelper();
                JumpInfo jumpInfo = gsonHelper.fromJson(file.getJumpData(), JumpInfo.class);
                AppRouter.jump(jumpInfo);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
