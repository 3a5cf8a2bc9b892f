/*
 * Lists the user's own comments. BaseListActivity drives paging, CommentPresenter supplies the
 * pages, and CommentAdapter renders the rows. Tapping a row opens the detail page of the game the
 * comment belongs to.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import adapter.CommentAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.dialog.JumpHelper;

import app.presenter.CommentPresenter;

public class MyCommentsActivity extends BaseListActivity<CommentPresenter, CommentInfo> implements CommentPresenter.CommentView {


    @Override
    protected CommentAdapter createAdapter() {
        return new CommentAdapter();
    }

    @Override
    public void onItemChanged(int position, CommentInfo item) {
        // Both the item and its app info may be null; in either case the tap does nothing.
        if (item != null) {
            AppInfo appInfo = item.getAppInfo();
            if (appInfo != null) {
                JumpHelper.openGameDetail(appInfo.getAppId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refreshLayout.setBackgroundResource(R.color.common_transparent);
        setTitleText("我的点评");
    }

    @Override
    public String getEmptyText() {
        return "暂无点评哦！";
    }

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> list, boolean showNoMore) {
        // Pure pass-through: the page and the showNoMore flag go to the base list handling
        // unchanged, and onRefreshSuccess below works the same way.
        super.onLoadMoreSuccess(list, showNoMore);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> list, boolean showNoMore) {
        super.onRefreshSuccess(list, showNoMore);
    }
}
