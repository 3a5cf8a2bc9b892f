/*
 * Lists a game's activities and notices on the shared list base. The presenter is built with the
 * app id that onPreCreate reads from the intent. Tapping an item opens either an external URL or
 * an in-app detail page, depending on the item's type.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.GameNoticeInfo;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import l4.AppUtils;

import r4.NoticePresenter;

import t4.NoticeListAdapter;

import f5.DividerItemDecoration;

/**
 * 游戏公告
 *
 */

@SuppressWarnings("CanBeFinal")
public class GameNoticeActivity extends BaseListActivity<NoticePresenter, GameNoticeInfo> implements
        NoticePresenter.NoticeView {

    private String appId;

    private void initView() {
        setTitleText("活动与公告");
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.view_bg));
    }

    @Override
    public View createEmptyView() {
        // The empty state sits over the list with a white rounded background and text saying there
        // are no activities or notices.
        return CommentEmptyViewBuilder.StateViewBuilder.forType(1).
                attachTo(recyclerView).
                background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .radius(AppUtils.dp(30))
                .text("暂无活动与公告")
                .build();
    }

    @Override
    protected void onPreCreate() {
        appId = getIntent().getStringExtra("key_app_id");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Separates rows with 10dp of transparent space rather than a visible line.
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(1, AppUtils.dp(10), ContextCompat.getColor(this, R.color.common_transparent));

        return dividerItemDecoration;
    }

    @Override
    protected NoticeListAdapter createAdapter() {
        return new NoticeListAdapter();
    }

    @Override
    public void onItemClick(int position, GameNoticeInfo data) {
        if (data != null) {
            // Type 1 opens the item's URL; every other type opens the notice detail page by the
            // item's id.
            if (data.getType() == 1) {
                AppRouter.openUrl(data.getUrl());
            } else {
                AppRouter.openNoticeDetail(data.getId());
            }
        }
    }

    @Override
    public NoticePresenter createPresenter() {
        // appId is whatever onPreCreate read, and is null if the "key_app_id" extra was missing.
        return new NoticePresenter(this, appId);
    }

}
