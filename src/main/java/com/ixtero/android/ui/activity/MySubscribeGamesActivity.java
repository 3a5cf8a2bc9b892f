/*
 * Lists the games the user has reserved. AppOrderPresenter loads them through BaseListActivity,
 * SearchAppAdapter renders them with its download button turned off, and tapping a row opens the
 * game's detail page.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import adapter.SearchAppAdapter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;

import app.dialog.JumpHelper;

import recycler.RecyclerViewPools;

import app.presenter.AppOrderPresenter;

public class MySubscribeGamesActivity extends BaseListActivity<AppOrderPresenter, AppInfo> implements AppOrderPresenter.AppOrderView {


    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews creates recyclerView. Rows are reused through the same shared
        // pool as other lists that use it.
        recyclerView.setRecycledViewPool(RecyclerViewPools.getSharedPool());
    }

    @Override
    protected SearchAppAdapter createAdapter() {
        SearchAppAdapter mAdapter = new SearchAppAdapter();
        // Turned off before the adapter is handed to the base list, so the button is hidden on
        // every row.
        mAdapter.setShowDownloadButton(false);
        return mAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的预约");
    }

    @Override
    public String getEmptyText() {
        return "暂无预约哦！";
    }

    @Override
    public AppOrderPresenter createPresenter() {
        return new AppOrderPresenter(this);
    }

    @Override
    public void onItemChanged(int position, AppInfo item) {
        JumpHelper.openGameDetail(item.getAppId());
    }
}
