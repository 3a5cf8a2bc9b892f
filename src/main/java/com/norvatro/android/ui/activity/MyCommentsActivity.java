/*
 * Lists the signed-in user's own comments using BaseListActivity with CommentPresenter supplying
 * the pages and CommentListConfig rendering them. onCreate sets the title and makes the refresh
 * layout transparent. Tapping an item opens the detail page of the app that the comment is
 * attached to.
 */
package com.norvatro.android.ui.activity;

import adapter.CommentListConfig;

import android.os.Bundle;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.CommentInfo;
import com.norvatro.android.data.entity.CommonListInfo;

import manager.AppRouter;

import presenter.CommentPresenter;

public class MyCommentsActivity extends BaseListActivity<CommentPresenter, CommentInfo> implements CommentPresenter.CommentListView {

    @Override
    public String getEmptyText() {
        // Text shown when the comment list is empty.
        return "暂无点评哦！";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which this code relies on to have set up refreshLayout.
        refreshLayout.setBackgroundResource(R.color.common_transparent);
        setTitleText("我的点评");
    }

    @Override
    protected CommentListConfig createAdapter() {
        return new CommentListConfig();
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onDataLoaded(CommonListInfo<CommentInfo> data, boolean enableLoadMore) {
        super.onDataLoaded(data, enableLoadMore);
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<CommentInfo> data, boolean enableLoadMore) {
        super.onMoreDataLoaded(data, enableLoadMore);
    }

    @Override
    public void onItemClicked(int index, CommentInfo data) {
        // A null item or a comment with no attached app is ignored; otherwise the app's id and
        // name are passed with the value 1.
        if (data != null) {
            AppInfo appinfo = data.getAppInfo();
            if (appinfo != null) {
                AppRouter.openAppDetail(appinfo.getAppId(), appinfo.getAppName(), 1);
            }
        }
    }
}
