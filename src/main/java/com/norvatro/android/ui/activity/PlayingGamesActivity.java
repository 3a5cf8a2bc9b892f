/*
 * Shows the user's games as a list from BaseListActivity with refresh and load-more turned off,
 * plus a three-column grid of recommended games. onCreate sets up the grid and its adapter, then
 * asks the presenter for the games and the recommendations. The presenter reports back through
 * showRecommendLoading and showRecommends, which toggle between the grid and a tips text. The list
 * callbacks show emptyLayout when there is nothing to list. isRecommendLoading, set while
 * recommendations load, decides what a tap on the tips text does.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.CommonListInfo;

import d4.AppRouter;

import java.util.List;

import l4.AppUtils;

import o4.PlayingGamesBinding;

import r4.PlayingGamesPresenter;

import t4.ListPageConfig;
import t4.RecommendGameAdapter;

import v5.ToastUtils;

import f5.GridSpacingItemDecoration;

public class PlayingGamesActivity extends BaseListActivity<PlayingGamesPresenter, AppInfo> implements PlayingGamesPresenter.PlayingGamesView, View.OnClickListener {
    private PlayingGamesBinding binding;
    /**
     * Adapter for the recommend grid; it is created in onCreate before loadRecommends, so
     * showRecommends has an adapter to fill.
     */
    private RecommendGameAdapter adapter2;
    /**
     * True from showRecommendLoading until the next showRecommends, whatever that result is.
     */
    private boolean isRecommendLoading = false;

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public PlayingGamesPresenter createPresenter() {
        return new PlayingGamesPresenter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openGameDetail(item.getAppId(), item.getAppName());
    }

    @Override
    protected View createContentView() {
        binding = PlayingGamesBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showRecommends(List<AppInfo> games) {
        // Cleared before the validity check, so the flag is reset even when the activity is no
        // longer valid and nothing is drawn.
        isRecommendLoading = false;
        if (!AppUtils.isActivityValid(this)) {
            return;
        }
        // A null or empty list hides the grid and shows the tips text with the no-recommendations
        // string; tapping that text retries.
        if (games != null && games.size() > 0) {
            binding.rvRecommend.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setVisibility(View.GONE);
            adapter2.setData(games);
        } else {
            binding.rvRecommend.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        }
    }

    @Override
    protected ListPageConfig createAdapter() {
        // Load-more is off, so together with isRefreshEnabled returning false the list is filled
        // by the single loadGames call in onCreate.
        return new ListPageConfig().setLoadMore(false);
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<AppInfo> data, boolean isRefresh) {
        super.onMoreDataLoaded(data, isRefresh);
        // emptyLayout shows for a null result, a null list or zero items, and hides as soon as one
        // item is present.
        binding.emptyLayout.setVisibility(data != null && data.getList() != null && data.getList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onEmptyData() {
        super.onEmptyData();
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecommendLoading() {
        isRecommendLoading = true;
        binding.rvRecommend.setVisibility(View.GONE);
        binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
        binding.tvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // While recommendations load, a tap only shows a toast; otherwise there is no break,
            // so control falls through to the change case and reloads recommendations.
            case R.id.tv_no_recommend_data_tips:
                if (isRecommendLoading) {
                    ToastUtils.show("正在加载推荐数据...");
                    break;
                }
            case R.id.tv_recommend_change:
                presenter.loadRecommends();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的游戏");
        binding.rvRecommend.setHasFixedSize(false);
        binding.rvRecommend.setNestedScrollingEnabled(false);
        adapter2 = new RecommendGameAdapter();
        // The grid uses three columns with the spacing decoration below.
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvRecommend.addItemDecoration(new GridSpacingItemDecoration());
        binding.rvRecommend.setAdapter(adapter2);
        binding.tvRecommendChange.setOnClickListener(this);
        binding.tvNoRecommendDataTips.setOnClickListener(this);
        // Both requests go out only after every view, adapter and listener is ready, so no
        // callback meets a null adapter.
        presenter.loadGames();
        presenter.loadRecommends();
    }
}
