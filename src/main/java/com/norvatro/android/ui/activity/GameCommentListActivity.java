/*
 * Comment list for one game, with the app id read from the "key_app_id" extra. The sort control
 * toggles a popup that holds the alternative sort label. Choosing it swaps the two labels, flips
 * sortType between 1 and 2, and refreshes through the presenter. The "all comments" total is
 * updated from each loaded page. Empty and error states use custom views, and the error retry
 * calls listPresenter.retry. Tapping a comment opens its detail page.
 */
package com.norvatro.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.CommentInfo;
import com.norvatro.android.data.entity.CommonListInfo;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import l4.AppUtils;

import o4.GameCommentListBinding;

import r4.CommentListPresenter;

import t4.CommentHeaderAdapter;

/**
 * 评论列表
 */
public class GameCommentListActivity extends BaseListActivity<CommentListPresenter, CommentInfo>
        implements CommentListPresenter.CommentListView, View.OnClickListener {
    private String appId;
    private GameCommentListBinding binding;
    /**
     * Holds only 1 or 2; it starts at 1 and flips on each selection.
     */
    private int sortType = 1;
    /**
     * Non-null only while the popup is showing; it is cleared by the dismiss listener and by both
     * explicit dismiss paths.
     */
    private PopupWindow sortPopup;
    private TextView sortTypeView;
    /**
     * Inflated once and reused by every new popup, so the label swapped into it persists between
     * openings.
     */
    private View sortView;

    private void initViews() {
        setTitleText("评论");
        refreshLayout.setBackground(null);
        // Inflated with no parent and not attached, because the PopupWindow becomes its container.
        sortView = LayoutInflater.from(this).inflate(R.layout.app_view_comment_sort, null, false);
        sortTypeView = sortView.findViewById(R.id.tv_sort_type);
        sortTypeView.setOnClickListener(this);
        binding.tvSort.setOnClickListener(this);
        binding.ivSort.setOnClickListener(this);
    }

    private void toggleSortPopup() {
        // Acts as a toggle: an open popup is closed, otherwise a new one is built around the
        // cached sortView.
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            sortPopup = new PopupWindow(sortView, width, height);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setTouchable(true);
            // Focusable, so a tap outside only dismisses: a tap on the sort control does not
            // reach it and reopen the popup that the dismiss listener has just cleared.
            sortPopup.setFocusable(true);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the field lets the next toggle build a fresh popup.
                    sortPopup = null;
                }
            });
            // Dropped down directly below tvSort with no offset.
            sortPopup.showAsDropDown(binding.tvSort, 0, 0);
        }
    }

    @Override
    protected CommentHeaderAdapter createAdapter() {
        return new CommentHeaderAdapter(CommentHeaderAdapter.DEFAULT_TYPE, this.appId);
    }

    @Override
    public View createEmptyView() {
        // The empty view is attached to the recycler view and uses the same rounded white bottom
        // background and radius as the error view.
        return CommentEmptyViewBuilder.StateViewBuilder.create(1)
                .attachTo(recyclerView)
                .background(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.app_bg_white_bottom_r6, null))
                .radius(AppUtils.dp(30.0F))
                .text("暂无该游戏的评论").build();
    }

    @Override
    public View createErrorView() {
        return CommentEmptyViewBuilder.StateViewBuilder.create(2)
                .text(getErrorText())
                .background(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.app_bg_white_bottom_r6, null))
                .radius(AppUtils.dp(30.0F))
                .onRetry(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listPresenter.retry();
                    }
                }).build();
    }

    @Override
    protected View createContentView() {
        binding = GameCommentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onDataLoaded(CommonListInfo<CommentInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        if (data != null && AppUtils.isActivityAlive(this)) {
            if (binding != null) {
                // Shows the server-reported total rather than the loaded count, for example
                // totalNum 25 gives "全部评论(25)"; it is skipped if the activity is gone.
                binding.tvTotal.setText(String.format("全部评论(%s)",data.getTotalNum()));
            }
        }
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<CommentInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        if (data != null && AppUtils.isActivityAlive(this)) {
            if (binding != null) {
                // Also updated on later pages, so the header tracks the most recent total.
                binding.tvTotal.setText(String.format("全部评论(%s)",data.getTotalNum()));
            }
        }
    }

    @Override
    protected void onPreCreate() {
        this.appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this, this.appId);
    }

    @Override
    public void onItemClick(int position, CommentInfo item) {
        if (item != null) {
            AppRouter.openCommentDetail(this.appId, item.getCommentId());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_sort || id == R.id.tv_sort) {
            toggleSortPopup();
        } else if (id == R.id.tv_sort_type) {
            // The popup is dismissed before the switch so it does not stay open over the refreshed
            // list.
            if (sortPopup != null) {
                sortPopup.dismiss();
                sortPopup = null;
            }
            sortType = sortType == 1 ? 2 : 1;
            // Swaps the labels: the popup showed the other option, so after the swap tvSort shows
            // the chosen order and the popup offers the previous one.
            String text = sortTypeView.getText().toString();
            sortTypeView.setText(binding.tvSort.getText());
            binding.tvSort.setText(text);
            // The sort type is set before refresh so that the reload uses the new order.
            presenter.setSortType(sortType);
            presenter.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
