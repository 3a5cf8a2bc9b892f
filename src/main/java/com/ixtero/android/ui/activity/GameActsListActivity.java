/*
 * Lists the activities for one app, whose id comes from the launch intent under APP_ID_KEY. The id
 * is read in beforePresenterCreate and passed to ActivityListPresenter in createPresenter. Tapping
 * an item opens its URL in the game web view.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.adapter.ActivityListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.ActivityInfo;

import app.dialog.JumpHelper;
import app.presenter.ActivityListPresenter;

public class GameActsListActivity extends BaseListActivity<ActivityListPresenter, ActivityInfo> implements ActivityListPresenter.ActivityView {

    public static String APP_ID_KEY = "appid";

    private String appId;


    @Override
    protected void beforePresenterCreate() {
        if (getIntent() != null) {
            // Stays null when there is no intent or no extra, and is passed to the presenter as
            // null.
            appId = getIntent().getStringExtra(APP_ID_KEY);
        }
    }

    @Override
    public ActivityListPresenter createPresenter() {
        return new ActivityListPresenter(this, appId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.view_bg);
        setTitleText("\u72ec\u5bb6\u6d3b\u52a8");
    }

    @Override
    protected ActivityListAdapter createAdapter() {
        return new ActivityListAdapter();
    }

    @Override
    public String getEmptyText() {
        return "\u6682\u65e0\u6d3b\u52a8\u54e6\uff01";
    }

    @Override
    public void onItemChanged(int position, ActivityInfo item) {
        // Items without a URL are ignored, so a tap on them does nothing.
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            JumpHelper.openGameWeb(item.getUrl(), item.getType());
        }
    }
}
