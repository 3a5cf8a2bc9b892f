/*
 * Shows one comment with its replies. The app id and comment id come from intent extras, and the
 * comment id selects what CommentPresenter2 loads into the main list. When onCommentAdded arrives,
 * the comment itself is drawn in a RecyclerView inside the list header. After each refresh or
 * load-more, the header's layer is hidden while the list is empty. If the presenter reports that
 * this comment was deleted, the screen closes.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CommentAdapter;
import adapter.CommentHeaderAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.UserInfo;

import app.dialog.ListPresenter;
import app.dialog.LoadingHelper;

import app.presenter.CommentPresenter2;

import util.DimenUtils;

/**
 * 评论的详情界面
 */

public class CommentDetailActivity extends
        BaseListActivity<CommentPresenter2, CommentInfo>
        implements CommentPresenter2.CommentView, View.OnClickListener {
    /**
     * Intent extra keys that callers use to pass the app id and the comment id.
     */
    public static String EXTRA_APP_ID = "KEY_APPID_ID";  // APP ID
    public static String EXTRA_COMMENT_ID = "KEY_COMMENT_ID";  // 评论内容ID

    private String appId;
    private String commentId;
    private CommentInfo comment;
    private UserInfo commentUser;
    private RecyclerView headerRecyclerView;
    private View headerLayer;
    private CommentHeaderAdapter headerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    /**
     * Without an intent both ids stay null, and the presenter is then built with a null comment
     * id.
     */
    @Override
    protected void beforePresenterCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            commentId = intent.getStringExtra(EXTRA_COMMENT_ID);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("查看全部回复");
    }

    /**
     * Caches the header's RecyclerView and layer. onCommentAdded and refreshEmptyView use them, so
     * the header must be inflated before either runs.
     */
    @Override
    public View getHeaderView() {
        View headerView = View.inflate(this, R.layout.app_view_header_comment_detail, null);
        headerRecyclerView = headerView.findViewById(R.id.recycler_view);
        headerLayer = headerView.findViewById(R.id.view_header_layer);
        return headerView;
    }

    /**
     * The empty state is attached to the main list at 400dp high and shows getEmptyText.
     */
    @Override
    public View getEmptyView() {
        return LoadingHelper.LoadingDialogBuilder
                .create(1)
                .attachTo(recyclerView)
                .height(DimenUtils.dpToPx(400))
                .text(getEmptyText())
                .build();
    }

    @Override
    public String getEmptyText() {
        return "快来发表有趣的评论";
    }

    @Override
    protected CommentAdapter createAdapter() {
        return new CommentAdapter();
    }

    @Override
    public CommentPresenter2 createPresenter() {
        // commentId must already be read, which beforePresenterCreate does.
        return new CommentPresenter2(this, commentId);
    }

    /**
     * 添加评论内容元素
     *
     * @param comment 评论内容
     */
    @Override
    public void onCommentAdded(CommentInfo comment) {
        // A null comment leaves the header as it was.
        if (comment == null) {
            return;
        }
        this.comment = comment;
        this.commentUser = comment.getUserInfo();

        // 修改Header部分
        headerRecyclerView.setLayoutManager(ListPresenter.createLinearLayoutManager(true));
        headerAdapter = new CommentHeaderAdapter(CommentHeaderAdapter.TYPE_DETAIL, this.appId);
        headerAdapter.setComment(comment);
        headerRecyclerView.setAdapter(headerAdapter);
    }

    @Override
    public void onCommentDeleted(CommentInfo commentInfo) {
        // A null comment or one without an id is ignored.
        if (commentInfo == null || TextUtils.isEmpty(commentInfo.getCommentId())) {
            return;
        }
        // Deleting any other comment, with a different id, leaves the screen open.
        if (TextUtils.equals(commentInfo.getCommentId(), commentId)) {
            // 如果删除的是当前评论，直接finish
            finish();
        }
    }

    /**
     * 刷新回来的处理
     */
    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> listInfo, boolean hasMore) {
        super.onRefreshSuccess(listInfo, hasMore);
        refreshEmptyView();
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> listInfo, boolean hasMore) {
        super.onLoadMoreSuccess(listInfo, hasMore);
        refreshEmptyView();
    }

    /**
     * 刷新空View的显示
     */
    private void refreshEmptyView() {
        // Checks the adapter's item count after every refresh or load-more, so the layer follows
        // the current list.
        if (adapter.getItemCount() == 0) {
            // 列表无内容时，隐藏头部的内容
            headerLayer.setVisibility(View.GONE);
        }
        else {
            headerLayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
