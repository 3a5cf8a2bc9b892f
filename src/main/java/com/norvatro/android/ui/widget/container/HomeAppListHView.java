/*
 * Horizontal list of a home module's apps that opens an app's detail page on tap. It sets the
 * recycled view pool from SharedViewPool and uses a ListPageConfig adapter with ranking and labels
 * turned off. The adapter's banner flag follows setHasBanner.
 */
package com.norvatro.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BindingHolder;
import com.norvatro.android.data.entity.AppInfo;

import manager.AppRouter;

import pool.SharedViewPool;

import databinding.ItemHomeAppBinding;

import adapter.ListPageConfig;

/**
 * Description: 首页-应用模块
 */
public class HomeAppListHView extends ItemCollectionView<AppInfo, BindingHolder<ItemHomeAppBinding>> {

    private boolean hasBanner;
    private ListPageConfig adapter3;

    public HomeAppListHView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAppListHView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setRecycledViewPool(SharedViewPool.get());
    }

    @Override
    protected BaseItemAdapter<AppInfo, BindingHolder<ItemHomeAppBinding>> createAdapter() {
        ListPageConfig adapter = new ListPageConfig();
        adapter.setShowRank(false)
                .setHasBanner(hasBanner)
                .setShowLabel(false);
        // The adapter is also kept in adapter3 so that setHasBanner can update it later.
        return this.adapter3 = adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // Null items are ignored.
        if (item != null) {
            AppRouter.openAppDetail(item.getAppId(), item.getAppName());
        }
    }

    /**
     * Keeps the flag for any later createAdapter call and pushes it into the current adapter when
     * one exists.
     */
    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
        if (adapter3 != null) {
            adapter3.setHasBanner(hasBanner);
        }
    }
}
