/*
 * Shows the comments for one app: a paged list with a header count, a popup that switches between
 * two sort orders, and custom empty and load-more views. The app id comes from the intent in
 * beforePresenterCreate and feeds the presenter, the adapter and the comment-detail jump. Refresh
 * and load-more successes update the total in the header. Tapping the popup's option flips
 * sortType, swaps the two labels, and reloads through the presenter.
 */
package com.ixtero.android.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.adapter.CommentListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.binding.GameCommentListBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.CommentListPresenter2;

import util.DimenUtils;

public class GameCommentListActivity extends BaseListActivity<CommentListPresenter2, CommentInfo> implements CommentListPresenter2.CommentListView, View.OnClickListener {


    private String appId;

    /**
     * Only 1 or 2. It starts at 1 and flips on each tap of the popup option.
     */
    private int sortType = 1;


    private GameCommentListBinding binding;

    private View sortView;
    private PopupWindow sortPopup;
    private TextView sortTypeText;

    private void toggleSortPopup() {
        // A second tap on the sort control closes an open popup. The field is cleared so the next
        // tap builds a new one.
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        } else {
            sortPopup = new PopupWindow(sortView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            sortPopup.setOutsideTouchable(true);
            sortPopup.setTouchable(true);
            // Focusable, so a tap outside only dismisses: a tap on the sort control does not
            // reach it and reopen the popup that the dismiss listener has just cleared.
            sortPopup.setFocusable(true);
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the field however the popup closes, for example by an outside tap, so
                    // toggleSortPopup never sees a popup that is already dismissed.
                    sortPopup = null;
                }
            });
            sortPopup.showAsDropDown(binding.tvSort, 0, 0);
        }
    }

    private void initViews2() {
        setTitleText("\u8bc4\u8bba");

        // Runs after super.onCreate, which is why refreshLayout is available here.
        refreshLayout.setBackground(null);

        // Inflated with no parent, and the popup sizes to wrap this content.
        sortView = LayoutInflater.from(this).inflate(R.layout.app_view_comment_sort, null, false);
        sortTypeText = sortView.findViewById(R.id.tv_sort_type);
        sortTypeText.setOnClickListener(this);

        binding.tvSort.setOnClickListener(this);
        binding.imgSort.setOnClickListener(this);
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> info, boolean isRetry) {
        super.onLoadMoreSuccess(info, isRetry);
        // super runs first so the list updates even when the header is skipped. The header stays
        // unchanged for null info or an activity that isDisplay check reports as not alive.
        if (info == null || !DimenUtils.isActivityAlive(this)) {
            return;
        }

        if (binding != null) {
            binding.tvCommentCount.setText(String.format("\u5168\u90e8\u8bc4\u8bba(%s)", info.getTotalNum()));
        }

    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> info, boolean isRetry) {
        // Same header update as onLoadMoreSuccess, so the count also shows after the first page
        // and after each refresh.
        super.onRefreshSuccess(info, isRetry);
        if (info == null || !DimenUtils.isActivityAlive(this)) {
            return;
        }

        if (binding != null) {
            binding.tvCommentCount.setText(String.format("\u5168\u90e8\u8bc4\u8bba(%s)", info.getTotalNum()));
        }
    }

    @Override
    protected View createContentView() {
        binding = GameCommentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public View getLoadMoreView() {
        return LoadingHelper.LoadingDialogBuilder.create(2)
                .text(getErrorText())
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .cornerRadius(DimenUtils.dp(30.0F))
                .onClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry footer calls refresh rather than a load-more call.
                        listHelper.refresh();
                    }
                }).build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_sort:
            case R.id.tv_sort:
                toggleSortPopup();
                break;
            case R.id.tv_sort_type:
                if (sortPopup != null) {
                    sortPopup.dismiss();
                    sortPopup = null;
                }
                // Maps 1 to 2 and any other value to 1.
                sortType = sortType == 1 ? 2 : 1;

                // Swaps the popup label with the header label, so the header always names the
                // active order. For example, header "A" and popup "B" become header "B" and popup
                // "A".
                String temp = sortTypeText.getText().toString();
                sortTypeText.setText(binding.tvSort.getText());
                binding.tvSort.setText(temp);

                presenter.setSortOrder(sortType);
                // The new order is set before refresh, so the reload uses it.
                presenter.refresh();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews2();
    }

    @Override
    public View getEmptyView() {
        return LoadingHelper.LoadingDialogBuilder.create(1)
                .attachTo(recyclerView)
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .cornerRadius(DimenUtils.dp(30.0F))
                .text("\u6682\u65e0\u8be5\u6e38\u620f\u7684\u8bc4\u8bba").build();
    }

    @Override
    protected CommentListAdapter createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_COMMENT, appId);
    }

    @Override
    protected void beforePresenterCreate() {
        // Reads the intent without a null check, unlike the other list activities in this package.
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public CommentListPresenter2 createPresenter() {
        return new CommentListPresenter2(this, appId);
    }


    @Override
    public void onItemChanged(int position, CommentInfo item) {
        if (item != null) {
            JumpHelper.openCommentDetail(appId, item.getCommentId());
        }
    }

}
