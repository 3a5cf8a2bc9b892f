/*
 * Shows the goods on sale for one app as a paged list, with a trade-description banner above it.
 * The app id comes in through the "appId" argument and is handed out by getAppId. Each refresh or
 * load-more result passes its total count on to the trade tab of the host GameDetailActivity.
 * Tapping an item opens its trade detail. Tapping the banner sends a logged-in user to the
 * sell-role screen for this app and anyone else to the login prompt.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.binding.GameDetailBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.AppGoodsListPresenter;
import adapter.GoodsAdapter;
import util.DimenUtils;
import util.ToastUtils;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.ui.activity.GameDetailActivity;

public class GameGoodsFragment extends BaseListFragment<AppGoodsListPresenter, GoodsInfo>
        implements AppGoodsListPresenter.AppGoodsListView {

    /**
     * Set by createContentView; bindDescription checks it for null before using it.
     */
    private GameDetailBinding binding;
    private String appId;

    public static GameGoodsFragment newInstance(String appId) {
        GameGoodsFragment fragment = new GameGoodsFragment();
        Bundle args = new Bundle();
        args.putString("appId", appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so appId is already set while the base class's onCreate runs;
        // with no arguments it stays null.
        if (getArguments() != null) {
            appId = getArguments().getString("appId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public AppGoodsListPresenter createPresenter() {
        return new AppGoodsListPresenter(this);
    }

    @Override
    protected GoodsAdapter createAdapter() {
        return new GoodsAdapter(true);
    }

    @Override
    protected View createContentView() {
        binding = GameDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public String getHeaderText() {
        return "暂无角色出售";
    }

    @Override
    public View getLoadMoreView() {
        // Builder type 2 with the error text and the same rounded white background as the empty
        // view; a tap calls listAdapter.refresh() so the user can retry after a failed page load.
        return LoadingHelper.LoadingDialogBuilder.create(2)
                .text(getErrorText())
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .cornerRadius(DimenUtils.dp(30f))
                .onClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listAdapter.refresh();
                    }
                })
                .build();
    }

    @Override
    public View getEmptyView() {
        // Builder type 1, attached to the recycler view, showing the header text when the list has
        // nothing in it.
        return LoadingHelper.LoadingDialogBuilder.create(1)
                .attachTo(recyclerView)
                .background(ResourcesCompat.getDrawable(getResources(), R.drawable.app_bg_white_bottom_r6, null))
                .cornerRadius(DimenUtils.dp(30f))
                .text(getHeaderText())
                .build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, once the binding from createContentView exists, so the
        // banner can be filled.
        bindDescription();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void onItemChanged(int position, GoodsInfo info) {
        // A null item is ignored instead of opening a detail page.
        if (info != null) {
            JumpHelper.openTradeDetail(info.getId());
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GoodsInfo> commonListInfo, boolean success) {
        super.onRefreshSuccess(commonListInfo, success);
        // A null result skips the tab update and leaves the last count shown; load-more below does
        // the same.
        if (commonListInfo != null) {
            updateTotalNum(commonListInfo.getTotalNum());
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<GoodsInfo> commonListInfo, boolean success) {
        super.onLoadMoreSuccess(commonListInfo, success);
        if (commonListInfo != null) {
            updateTotalNum(commonListInfo.getTotalNum());
        }
    }

    public void updateTotalNum(int totalNum) {
        // The count is dropped when the fragment is no longer active or when its host is some
        // other activity.
        if (DimenUtils.isActive(this) && getActivity() instanceof GameDetailActivity) {
            ((GameDetailActivity) getActivity()).updateTradeTab(totalNum);
        }
    }

    public void bindDescription() {
        if (!DimenUtils.isActive(this)) {
            return;
        }
        if (binding != null && getActivity() instanceof GameDetailActivity) {
            // The banner text belongs to the host activity; this fragment only reads it and
            // renders it as HTML.
            String tradeDescription = ((GameDetailActivity) getActivity()).getCanTradeText();
            binding.descriptionText.setText(!TextUtils.isEmpty(tradeDescription) ? Html.fromHtml(tradeDescription) : "");
            // Empty or null text hides the whole container and sets the text to an empty string,
            // and no click listener is added for it.
            binding.descriptionContainer.setVisibility(TextUtils.isEmpty(tradeDescription) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(tradeDescription)) {
                binding.descriptionText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click can arrive after the fragment is no longer active, and it is
                        // ignored then.
                        if (!DimenUtils.isActive(GameGoodsFragment.this)) {
                            return;
                        }
                        // A guest gets a toast and the login prompt instead of the sell flow.
                        if (!UserSession.isLoggedIn()) {
                            ToastUtils.show("请先登录");
                            JumpHelper.promptLogin();
                        } else {
                            JumpHelper.openChoseSellRole(appId);
                        }
                    }
                });
            }
        }
    }
}
