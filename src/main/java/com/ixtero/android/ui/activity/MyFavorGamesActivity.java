/*
 * Lists the games the user has favorited. AppDetailFavorPresenter loads them through
 * BaseListActivity, SearchAppAdapter renders them, and tapping a row opens that game's detail
 * page.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import adapter.SearchAppAdapter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;

import app.dialog.JumpHelper;

import recycler.RecyclerViewPools;

import app.presenter.AppDetailFavorPresenter;

public class MyFavorGamesActivity extends BaseListActivity<AppDetailFavorPresenter, AppInfo> implements AppDetailFavorPresenter.AppDetailFavorView {


    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews, which is where recyclerView becomes available. The shared
        // pool lets row views be reused across lists that use the same pool.
        recyclerView.setRecycledViewPool(RecyclerViewPools.getSharedPool());
    }

    @Override
    protected SearchAppAdapter createAdapter() {
        return new SearchAppAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
    }

    @Override
    public String getEmptyText() {
        return "暂无收藏哦！";
    }

    @Override
    public AppDetailFavorPresenter createPresenter() {
        return new AppDetailFavorPresenter(this);
    }

    @Override
    public void onItemChanged(int position, AppInfo item) {
        // Opens the detail page by the tapped item's app id.
        JumpHelper.openGameDetail(item.getAppId());
    }
}
