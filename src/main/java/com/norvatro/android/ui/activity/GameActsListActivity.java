/*
 * Shows the activity list for one app. The app id is read from the EXTRA_APP_ID intent extra in
 * onPreCreate and passed to ActivityListPresenter when the presenter is built. Tapping an item
 * opens its URL through AppRouter together with the item's type.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.ActivityInfo;

import d4.AppRouter;

import r4.ActivityListPresenter;

import t4.ActivityListAdapter;

public class GameActsListActivity extends BaseListActivity<ActivityListPresenter, ActivityInfo> implements ActivityListPresenter.ActivityListView {

    /**
     * The intent extra key that callers use to pass the app id.
     */
    public static String EXTRA_APP_ID = "appid";

    private String appId;

    @Override
    protected void onPreCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            // appId has to be set before createPresenter runs, because the presenter receives it
            // when it is constructed.
            appId = intent.getStringExtra(EXTRA_APP_ID);
        }
    }

    @Override
    protected ActivityListAdapter createAdapter() {
        return new ActivityListAdapter();
    }

    @Override
    public String getEmptyText() {
        return "暂无活动哦！";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.view_bg);
        setTitleText("独家活动");
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, this.appId);
    }

    @Override
    public void onItemClick(int position, ActivityInfo item) {
        // Null items and items with a null or empty URL are ignored, so only real links are
        // opened.
        if (item == null || item.getUrl() == null || item.getUrl().isEmpty()) {
            return;
        }
        AppRouter.openUrl(item.getUrl(), item.getType());
    }
}
