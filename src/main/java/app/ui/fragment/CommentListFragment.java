/*
 * Shows an app's comments under a header with a sort toggle, and after every refresh and load-more
 * passes the total comment count to a hosting GameDetailActivity. getHeaderView inflates the sort
 * header and sets binding; onViewCreated then wires clicks on it and on a separately inflated
 * popup view. Picking the popup's option flips sortOrder between 1 and 2, swaps the two labels,
 * and has the presenter reload in the new order. Tapping a comment opens its detail page.
 */
package app.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.adapter.CommentListAdapter;
import app.binding.CommentSortBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.CommentListPresenter;
import util.DimenUtils;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;

public class CommentListFragment extends BaseListFragment<CommentListPresenter, CommentInfo> implements CommentListPresenter.CommentListView, View.OnClickListener {
    private String appId;
    /**
     * Only ever 1 or 2; onClick flips between them.
     */
    private int sortOrder = 1; // 默认值
    /**
     * Popup content view, reused by every PopupWindow that toggleSortPopup creates.
     */
    private View sortPopupView;
    private TextView sortTypeView;
    private CommentSortBinding binding;
    private PopupWindow sortPopup;


    public static CommentListFragment newInstance(String appId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommentListAdapter createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_DEFAULT, appId);
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<CommentInfo> page, boolean hasMore) {
        super.onLoadMoreSuccess(page, hasMore);
        if (page != null) {
            updateCommentCount(page.getTotalNum());
        }
    }

    @Override
    public CommentListPresenter createPresenter() {
        return new CommentListPresenter(this, appId);
    }

    @Override
    public void onItemChanged(int position, CommentInfo comment) {
        if (comment == null) {
            return;
        }
        JumpHelper.openCommentDetail(appId, comment.getCommentId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so appId is already set if the base class builds the adapter
        // or presenter there; arguments must be present, which newInstance ensures.
        appId = getArguments().getString("appId");
        super.onCreate(savedInstanceState);
    }

    public void updateCommentCount(int count) {
        // Outside a GameDetailActivity the count is dropped.
        if (getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).updateCommentCount(count);
        }
    }

    /**
     * 初始化 PopupView
     */
    private void initPopupView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        sortPopupView = inflater.inflate(R.layout.app_view_comment_sort, null, false);

        // 获取 TextView，并设置点击事件
        sortTypeView = sortPopupView.findViewById(R.id.tv_sort_type);
        sortTypeView.setOnClickListener(this);

        // 设置布局中的其他控件，如 tv_sort
        binding.tvSort.setOnClickListener(this);
        binding.ivSort.setOnClickListener(this);
    }

    /**
     * 显示/隐藏 排序说明浮层
     */
    private void toggleSortPopup() {
        // Each open makes a fresh PopupWindow. After an outside touch dismisses it, sortPopup
        // still holds the closed window but isShowing() is false, so the next tap opens a new one.
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss(); // 如果浮层已经显示，点击后隐藏
            sortPopup = null;
        } else {
            sortPopup = new PopupWindow(sortPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE)); // 设置背景为白色
            sortPopup.setOutsideTouchable(true); // 点击外部时隐藏浮层
            sortPopup.setTouchable(true); // 设置浮层可以被触摸
            sortPopup.showAsDropDown(binding.tvSort, 0, 0); // 在 tv_sort 下方显示浮层
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort:// 切换浮层显示/隐藏状态
            case R.id.iv_sort:
                toggleSortPopup();
                break;
            case R.id.tv_sort_type: // 点击 tv_sort_type 时隐藏浮层并交换文本
                if (sortPopup != null) {
                    sortPopup.dismiss();
                    sortPopup = null;
                }

                // 切换排序方式
                sortOrder = (sortOrder == 1) ? 2 : 1;

                // 交换显示内容
                String currentSortType = sortTypeView.getText().toString();
                sortTypeView.setText(binding.tvSort.getText());
                binding.tvSort.setText(currentSortType);

                // The sort type is set before refresh so the reload uses the new order.
                presenter.setSortType(sortOrder);
                presenter.refresh();
                break;
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<CommentInfo> page, boolean fromCache) {
        super.onRefreshSuccess(page, fromCache);
        if (page != null) {
            updateCommentCount(page.getTotalNum());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化 PopupView
        initPopupView();
    }

    @Override
    public View getHeaderView() {
        binding = CommentSortBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public View getEmptyView() {
        return LoadingHelper.LoadingDialogBuilder.create(1).attachTo(recyclerView).background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null)).cornerRadius(DimenUtils.dp(30)).onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty-list tap asks a logged-out user to log in; a logged-in user triggers
                // the host GameDetailActivity's primary action, and on any other host the tap does
                // nothing.
                if (!UserSession.isLoggedIn()) {
                    JumpHelper.promptLogin();
                    showToast("请先登录");
                    return;
                }

                FragmentActivity activity = getActivity();
                if (activity instanceof GameDetailActivity) {
                    ((GameDetailActivity) activity).triggerPrimaryClick();
                }
            }
        }).text("写写你对游戏的评价").build();
    }

    @Override
    public View getLoadMoreView() {
        return LoadingHelper.LoadingDialogBuilder.create(2).text(getErrorText()).background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null)).cornerRadius(DimenUtils.dp(30)).onClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the load-more view retries by refreshing the list adapter.
                listAdapter.refresh();
            }
        }).build();
    }
}
