/*
 * Lists the games the user has subscribed to using BaseListActivity, with SubscribePresenter
 * supplying data and ListPageConfig rendering it. Load-more is turned off, so no further pages are
 * requested after the first. The list shares the common recycled view pool, and tapping a game
 * opens its detail page.
 */
package com.norvatro.android.ui.activity;

import adapter.ListPageConfig;

import android.os.Bundle;

import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;

import manager.AppRouter;

import presenter.SubscribePresenter;

import recycler.SharedRecycledPool;

public class MySubscribeGamesActivity extends BaseListActivity<SubscribePresenter, AppInfo> implements SubscribePresenter.SubscribeListView {

    @Override
    public String getEmptyText() {
        return "暂无预约哦！";
    }

    @Override
    protected void initListViews() {
        super.initListViews();

        // The pool is set after super.initListViews, which this code relies on to have created
        // recyclerView.
        recyclerView.setRecycledViewPool(SharedRecycledPool.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("我的预约");
    }

    @Override
    protected ListPageConfig createAdapter() {
        ListPageConfig listConfig = new ListPageConfig();
        // Turns off paging for this list.
        listConfig.setLoadMoreEnabled(false);
        return listConfig;
    }

    @Override
    public SubscribePresenter createPresenter() {
        return new SubscribePresenter(this);
    }

    @Override
    public void onItemClicked(int index, AppInfo data) {
        // Opens the game detail page by the tapped game's id and name.
        AppRouter.openGameDetail(data.getAppId(), data.getAppName());
    }
}
