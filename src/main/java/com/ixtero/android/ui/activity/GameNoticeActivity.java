/*
 * Shows a game's activities and announcements as a spaced list. beforePresenterCreate takes the
 * app id from the "key_app_id" extra, createPresenter passes it to GameNoticePresenter, and the
 * base list activity fills the GameNoticeAdapter. Tapping an item opens either a web link or a
 * welfare detail page depending on its type. An empty result shows a rounded white placeholder
 * instead of the list.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GameNoticeAdapter;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.GameNoticeInfo;
import com.ixtero.android.ui2.base.BaseBindingListActivity;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import util.DimenUtils;

import app.binding.ActivityListBinding;

import presenter.GameNoticePresenter;

import decoration.SpacingItemDecoration;

/**
 * 活动与公告
 */
public class GameNoticeActivity extends
        BaseBindingListActivity<ActivityListBinding, GameNoticePresenter, GameNoticeInfo>
        implements GameNoticePresenter.GameNoticeView
{
    private void setupTitle()
    {
        setTitleText("活动与公告");
        // refreshLayout comes from the base class, which is why onCreate calls this only after
        // super.onCreate.
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.view_bg));
    }

    private String appId;

    @Override
    public void onItemChanged(int position, GameNoticeInfo item)
    {
        if (item != null)
        {
            // Type 1 items are links opened by URL; every other type, including unknown ones,
            // opens the welfare detail page by item id.
            if (item.getType() == 1)
            {
                JumpHelper.openUrlLink(item.getUrl());
            }
            else
            {
                JumpHelper.openGameWelfareDetail(item.getId());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupTitle();
    }

    @Override
    public View getEmptyView()
    {
        // Builds the empty placeholder over recyclerView with a white background rounded at the
        // bottom, a 30dp corner radius and the "no activities and announcements" text.
        return LoadingHelper.LoadingDialogBuilder.create(1)
                .attachTo(recyclerView)
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .cornerRadius(DimenUtils.dp(30.0F))
                .text("暂无活动与公告")
                .build();
    }

    @Override
    protected ActivityListBinding createBinding()
    {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GameNoticeAdapter createAdapter()
    {
        return new GameNoticeAdapter();
    }

    @Override
    public GameNoticePresenter createPresenter()
    {
        return new GameNoticePresenter(this, appId);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        // Adds 10dp of transparent spacing between items.
        return new SpacingItemDecoration(1,
                DimenUtils.dp(10.0F),
                ContextCompat.getColor(this, R.color.common_transparent));
    }

    @Override
    protected void beforePresenterCreate()
    {
        // The id must be set before createPresenter for GameNoticePresenter to receive it; it is
        // null if the intent lacks the extra.
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    protected int getContentBackground()
    {
        // The content area uses common_g1 while setupTitle gives the refresh layout view_bg.
        return getResources().getColor(R.color.common_g1);
    }
}
