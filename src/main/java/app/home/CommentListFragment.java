/*
 * Shows the signed-in user's own comments as a paged list, and for a signed-out user hides the
 * list and shows a login button in its place. Both loadData and onLoginStateChanged first check
 * that the fragment is ready and then branch on the session state. When logged in, the presenter
 * fetches pages into a FooterAdapter. When not, a button is built once inside the list's
 * FrameLayout parent and is reused afterwards. A tap on a comment's app icon or game name opens
 * the game detail, while onItemChanged opens the comment detail, and an empty list shows a tip on
 * where to post comments.
 */
package app.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommentInfo;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.FooterAdapter;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.presenter.MyCommentPresenter;
import util.DimenUtils;
import util.DrawableUtils;

public class CommentListFragment extends BaseListFragment<MyCommentPresenter, CommentInfo> implements MyCommentPresenter.MyCommentView, BaseListAdapter.ItemClickListener<CommentInfo> {

    public static CommentListFragment newInstance() {
        return new CommentListFragment();
    }

    public CommentListFragment() {}

    @Override
    public MyCommentPresenter createPresenter() {
        return new MyCommentPresenter(this);
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    /**
     * The value is passed to the FooterAdapter as its second constructor argument.
     */
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int verticalSpacing;
            private final int horizontalSpacing;

            {
                verticalSpacing = DimenUtils.dp(15);
                horizontalSpacing = DimenUtils.dp(15);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildLayoutPosition(view);
                if (pos == 0) {
                    outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
                } else {
                    outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
                }
            }
        };
    }

    @Override
    protected FooterAdapter createAdapter() {
        // The string is the footer text the adapter is given for the point where all pages are
        // loaded.
        FooterAdapter footerAdapter = new FooterAdapter("全部加载完毕！", isAutoLoad());
        // Both child ids route to onItemClick, so a tap on the icon or the title opens the game
        // and not the comment.
        footerAdapter.setChildClickListener(R.id.iv_app_icon, this);
        footerAdapter.setChildClickListener(R.id.tv_game_name, this);
        return footerAdapter;
    }

    @Override
    public void onItemClick(View view, int position, CommentInfo item) {
        // An item without app info is ignored, because the jump needs the app id.
        if (item != null && item.getAppInfo() != null) {
            JumpHelper.openGameDetail(item.getAppInfo().getAppId());
        }
    }

    @Override
    public void onItemChanged(int position, CommentInfo item) {
        if (item != null && item.getAppInfo() != null) {
            // The comment detail needs both the app id and this item's comment id.
            JumpHelper.openCommentDetail(item.getAppInfo().getAppId(), item.getCommentId());
        }
    }

    @Override
    public String getHeaderText() {
        return "您还没发表过评论，点击游戏详情页左下角点评论按钮发表您的评论意见哦~";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout != null) {
            // Removes the refresh layout's own background so the parent's background shows behind
            // the cards.
            refreshLayout.setBackground(null);
        }
    }

    @Override
    public void onLoginStateChanged() {
        // Nothing is done unless the fragment is reported ready, because the branches below touch
        // refreshLayout directly.
        if (DimenUtils.isFragmentReady(this)) {
            if (UserSession.isLoggedIn()) {
                refreshLayout.setVisibility(View.VISIBLE);
                if (loginPromptView != null) {
                    loginPromptView.setVisibility(View.GONE);
                }
                // On login the list is shown again and refreshed, so the new user's comments load.
                presenter.refresh();
            } else {
                refreshLayout.setVisibility(View.GONE);
                // The button is built only on the first signed-out pass, and later passes just
                // show it again. If createLoginButton returns null, only the list is hidden.
                if (loginPromptView == null) {
                    loginPromptView = createLoginButton();
                }
                if (loginPromptView != null) {
                    loginPromptView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Holds the lazily built login button. It is null until the first signed-out state, and it
     * stays null if the refreshLayout's parent is not a FrameLayout.
     */
    private View loginPromptView;

    /**
     * Adds a rounded button to the refreshLayout's FrameLayout parent, centred horizontally 35dp
     * from the top, and a tap on it prompts login. For any other kind of parent it returns null,
     * since FrameLayout params would not apply there.
     */
    private View createLoginButton() {
        if (refreshLayout.getParent() instanceof FrameLayout) {
            TextView textView = new AlphaTextView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.topMargin = DimenUtils.dp(35);

            textView.setBackground(DrawableUtils.roundedSolid(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
            textView.setMinWidth(DimenUtils.dp(150));
            textView.setMinHeight(DimenUtils.dp(34));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(R.color.common_w5));
            // The size is given in dp rather than sp, so it does not follow the system font scale.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            textView.getPaint().setFakeBoldText(true);
            textView.setText("点击登录查看我的游戏");
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.promptLogin();
                }
            });
            ((FrameLayout) refreshLayout.getParent()).addView(textView, params);
            return textView;
        }
        return null;
    }

    @Override
    protected void loadData() {
        if (DimenUtils.isFragmentReady(this)) {
            if (UserSession.isLoggedIn()) {
                super.loadData();
            } else {
                refreshLayout.setVisibility(View.GONE);
                if (loginPromptView == null) {
                    loginPromptView = createLoginButton();
                }
                if (loginPromptView != null) {
                    loginPromptView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public View getEmptyView() {
        // Passing the recycler as parent with attach false gives the root proper layout params
        // without adding it to the recycler.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.app_view_load_empty2, recyclerView, false);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        View ivEmpty = layout.findViewById(R.id.iv_empty);
        // The 15dp top margin is applied only when the icon sits in LinearLayout params.
        if (ivEmpty.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivEmpty.getLayoutParams();
            params.topMargin = DimenUtils.dp(15);
            ivEmpty.setLayoutParams(params);
        }
        TextView tvTips = layout.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        // When the text is empty, the layout keeps its own default tip.
        if (!TextUtils.isEmpty(text)) {
            tvTips.setText(text);
        }
        return layout;
    }
}
