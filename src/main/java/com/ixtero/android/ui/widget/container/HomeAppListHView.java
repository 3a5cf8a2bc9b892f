/*
 * Shows AppInfo entries through a SearchAppAdapter with ranking and dividers turned off, and takes
 * row holders from a shared recycled view pool. Tapping an app opens its game detail screen.
 * setHasBanner stores the banner flag and also passes it to the adapter once the adapter exists.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import adapter.SearchAppAdapter;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;

import app.dialog.JumpHelper;

import recycler.RecyclerViewPools;

import app.binding.HomeAppItemBinding;

public class HomeAppListHView extends ItemCollectionView<AppInfo, BindingViewHolder<HomeAppItemBinding>> {
    private boolean hasBanner;
    private SearchAppAdapter bannerAdapter;

    public HomeAppListHView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
        // createAdapter reads hasBanner when it builds the adapter, and this branch passes on
        // later changes, so the flag takes effect whichever happens first.
        if (bannerAdapter != null) {
            bannerAdapter.setHasBanner(hasBanner);
        }
    }

    public HomeAppListHView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shared pool lets this list reuse row holders created by other lists that use the
        // same pool.
        setRecycledViewPool(RecyclerViewPools.getSharedPool());
    }

    @Override
    protected BaseListAdapter<AppInfo, BindingViewHolder<HomeAppItemBinding>> createAdapter() {
        bannerAdapter = new SearchAppAdapter()
                .setShowRank(false)
                .setHasBanner(hasBanner)
                .setShowDivider(false);
        return bannerAdapter;
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            // A null item is ignored; otherwise the app id selects the detail screen to open.
            JumpHelper.openGameDetail(item.getAppId());
        }
    }
}
