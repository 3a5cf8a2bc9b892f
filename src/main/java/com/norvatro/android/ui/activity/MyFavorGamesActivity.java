/*
 * Lists the games the user has favorited using BaseListActivity, with FavorPresenter supplying
 * data and ListPageConfig rendering it. The list's RecyclerView uses the shared recycled view
 * pool, and tapping a game opens its detail page.
 */
package com.norvatro.android.ui.activity;

import adapter.ListPageConfig;

import android.os.Bundle;

import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;

import manager.AppRouter;

import presenter.FavorPresenter;

import recycler.SharedRecycledPool;

public class MyFavorGamesActivity extends BaseListActivity<FavorPresenter, AppInfo> implements FavorPresenter.FavorListView {

    @Override
    public String getEmptyText() {
        return "暂无收藏哦！";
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

        setTitleText("我的收藏");
    }

    @Override
    protected ListPageConfig createAdapter() {
        return new ListPageConfig();
    }

    @Override
    public FavorPresenter createPresenter() {
        return new FavorPresenter(this);
    }

    @Override
    public void onItemClicked(int index, AppInfo data) {
        // Opens the game detail page by the tapped game's id and name.
        AppRouter.openGameDetail(data.getAppId(), data.getAppName());
    }
}
