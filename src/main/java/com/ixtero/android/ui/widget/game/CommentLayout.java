/*
 * Card that shows a single comment for a game and links to the game's full comment list. setAppId
 * forwards the id to the inner list view and installs the more link handler, so it only works once
 * the binding exists. setData then fills the list with at most one entry.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.CommentInfo;

import app.dialog.JumpHelper;

import java.util.ArrayList;
import java.util.List;

import app.binding.CommentLayoutBinding;

public class CommentLayout extends BaseConstraintLayout<CommentLayoutBinding> {

    private String appId;

    public CommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.app_bg_white_r6);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_comment;
    }

    /**
     * Returns without storing the id when the binding is missing. Each call replaces the click
     * handler, and the new handler uses the id passed to this call.
     */
    public void setAppId(String appId) {
        if (contentBinding == null) {
            return;
        }
        this.appId = appId;
        contentBinding.commentListView.setAppId(appId);
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openGameCommentList(appId);
            }
        });
    }

    public void setData(final List<CommentInfo> dataList) {
        if (isAttached() && contentBinding != null && dataList != null) {
            if (dataList.size() == 0) {
                return;
            }
            // Only the first comment is passed on, so a list of three comments shows just its
            // first. An empty list returns early and leaves whatever was shown before.
            List<CommentInfo> list = new ArrayList<>();
            list.add(dataList.get(0));
            contentBinding.commentListView.setDatas(list);
        }
    }
}
