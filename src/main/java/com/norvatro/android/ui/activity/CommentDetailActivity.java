/*
 * Shows one comment as a header and its replies as a paged list below it. onPreCreate reads the
 * app id and comment id from the intent, and the comment id is passed to the presenter. When the
 * presenter delivers the root comment, onCommentLoaded fills a second RecyclerView inside the
 * header. Every list load calls updateEmptyView, which hides the header layer when there are no
 * replies. The screen closes if the comment it shows is deleted.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.CommentInfo;
import com.norvatro.android.data.entity.CommonListInfo;
import com.norvatro.android.data.entity.UserInfo;

import d4.CommentEmptyViewBuilder;
import d4.CommentLayoutManagers;

import l4.AppUtils;

import r4.CommentDetailPresenter;

import t4.CommentHeaderAdapter;
import t4.CommentListAdapter;

public class CommentDetailActivity extends BaseListActivity<CommentDetailPresenter, CommentInfo>
        implements CommentDetailPresenter.CommentDetailView, View.OnClickListener {

    /**
     * Intent keys that callers use to pass the app and comment ids.
     */
    public static String EXTRA_APP_ID = "KEY_APPID_ID";
    public static String EXTRA_COMMENT_ID = "KEY_COMMENT_ID";

    private String appId;
    private String commentId;

    private UserInfo userInfo;
    private CommentInfo comment;

    private CommentHeaderAdapter commentAdapter;

    private View headerLayer;
    private RecyclerView recyclerView2;

    /**
     * Inflates the header and keeps its inner RecyclerView and layer view. onCommentLoaded and
     * updateEmptyView use both, so this method must run before either one.
     */
    @Override
    public View getCustomView() {
        View headerView;
        headerView = View.inflate(this, R.layout.app_view_header_comment_detail, null);
        recyclerView2 = headerView.findViewById(R.id.recycler_view);
        headerLayer = headerView.findViewById(R.id.view_header_layer);

        return headerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("查看全部回复");
    }

    @Override
    public View createEmptyView() {
        // The empty view is attached to the base class's reply list and given a fixed 400dp
        // height.
        return CommentEmptyViewBuilder.StateViewBuilder.create(1)
                .attachTo(recyclerView)
                .setHeight(AppUtils.dpToPx(400.0F))
                .setMessage(getEmptyText())
                .build();
    }

    @Override
    protected void onPreCreate() {
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(EXTRA_APP_ID);
            commentId = intent.getStringExtra(EXTRA_COMMENT_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    @Override
    protected CommentListAdapter createAdapter() {
        return new CommentListAdapter();
    }

    @Override
    public CommentDetailPresenter createPresenter() {
        // commentId comes from onPreCreate, and it is null here if the intent carried no comment
        // id.
        return new CommentDetailPresenter(this, commentId);
    }

    @Override
    public String getEmptyText() {
        return "快来发表有趣的评论";
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCommentLoaded(CommentInfo comment) {
        // A null comment leaves the header empty.
        if (comment == null) {
            return;
        }
        this.comment = comment;
        this.userInfo = comment.getUserInfo();
        // Each call installs a fresh layout manager and a detail-style adapter holding the
        // comment, replacing whatever the header showed before.
        recyclerView2.setLayoutManager(CommentLayoutManagers.createLayoutManager(true));

        commentAdapter = new CommentHeaderAdapter(CommentHeaderAdapter.STYLE_DETAIL, appId);
        commentAdapter.setComment(comment);
        recyclerView2.setAdapter(commentAdapter);
    }

    @Override
    public void onDataLoaded(CommonListInfo<CommentInfo> listInfo, boolean isFirst) {
        super.onDataLoaded(listInfo, isFirst);
        updateEmptyView();
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<CommentInfo> listInfo, boolean isOver) {
        super.onMoreDataLoaded(listInfo, isOver);
        updateEmptyView();
    }

    @Override
    public void onCommentDeleted(CommentInfo delete) {
        // Only deleting the root comment closes the screen. Deleted replies, or events with no id,
        // are ignored here.
        if (delete==null || TextUtils.isEmpty(delete.getCommentId())){
            return;
        }
        if (TextUtils.equals(delete.getCommentId(), commentId)){
            finish();
        }
    }

    private void updateEmptyView(){
        // The header layer is visible only while the reply adapter has at least one item.
        headerLayer.setVisibility(adapter.getItemCount()==0? View.GONE:View.VISIBLE);
    }
}
