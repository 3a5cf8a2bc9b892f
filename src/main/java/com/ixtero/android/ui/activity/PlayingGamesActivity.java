/*
 * Shows the user's played games through the base list machinery, with a grid of recommended apps
 * beneath it that the same presenter loads separately. onCreate starts both loads. refresh() fills
 * the main list, and its outcome in onRefreshSuccess or onRefreshFailed decides whether the
 * recommendation block is visible. loadApps() reports through showLoading and then showApps. The
 * loadingRecommends flag, set by showLoading and cleared by showApps, lets a tap on the tip text
 * start a new load only when none is pending.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.RecommendAdapter;
import adapter.SearchAppAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;

import app.dialog.JumpHelper;

import java.util.List;

import decoration.GridSpacingDecoration;

import util.ToastUtils;

import util.DimenUtils;

import app.binding.MyPlayingGameBinding;

import app.presenter.AppListPresenter;

public class PlayingGamesActivity extends BaseListActivity<AppListPresenter, AppInfo> implements AppListPresenter.AppListView, View.OnClickListener {

    private MyPlayingGameBinding binding;
    private RecommendAdapter recommendAdapter;
    /**
     * True between showLoading and the next showApps; onClick reads it to avoid starting a second
     * load from the tip text.
     */
    private boolean loadingRecommends = false;

    @Override
    public void showApps(List<AppInfo> apps) {
        // Cleared before the alive check, so a result that arrives after the activity is gone
        // still ends the pending state.
        loadingRecommends = false;
        if (!DimenUtils.isActivityAlive(this)) {
            return;
        } else if (apps != null && apps.size() > 0) {
            binding.recyclerViewRecommend.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setVisibility(View.GONE);
            recommendAdapter.setNewData(apps);
        } else {
            binding.recyclerViewRecommend.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        }
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean append) {
        super.onRefreshSuccess(data, append);
        // Recommendations are hidden only when the played list has at least one entry. A null
        // result, a null list or an empty list shows them, so a user with zero played games sees
        // the grid.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.layoutRecommend.setVisibility(View.GONE);
        } else {
            binding.layoutRecommend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View createContentView() {
        binding = MyPlayingGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_no_recommend_data_tips) {
            // The tip text is both the loading message and a retry button, so a tap while a load
            // is pending only shows a toast.
            if (loadingRecommends) {
                ToastUtils.showToast("正在加载推荐数据...");
            } else {
                presenter.loadApps();
            }
        } else if (id == R.id.tv_recommend_change) {
            // Unlike the tip text, this path does not consult loadingRecommends.
            presenter.loadApps();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的游戏");

        // The grid's size follows its content and it does not take part in nested scrolling, so
        // the enclosing layout does the scrolling.
        binding.recyclerViewRecommend.setHasFixedSize(false);
        binding.recyclerViewRecommend.setNestedScrollingEnabled(false);

        recommendAdapter = new RecommendAdapter();
        // Three columns, with 5 dp spacing in both directions.
        binding.recyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerViewRecommend.addItemDecoration(new GridSpacingDecoration(DimenUtils.dp(5.0F), DimenUtils.dp(5.0F)));
        binding.recyclerViewRecommend.setAdapter(recommendAdapter);

        binding.tvRecommendChange.setOnClickListener(this);
        binding.tvNoRecommendDataTips.setOnClickListener(this);

        // 初始加载已玩游戏
        presenter.refresh();

        // 加载推荐游戏
        presenter.loadApps();
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        // A failed load of played games leaves the recommendations visible.
        binding.layoutRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        loadingRecommends = true;
        // Hides the grid and reuses the tip text as the loading message until showApps replaces
        // it.
        binding.recyclerViewRecommend.setVisibility(View.GONE);
        binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
        binding.tvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    protected SearchAppAdapter createAdapter() {
        // The main list's own empty view is switched off; the recommendation block shown by
        // onRefreshSuccess on an empty result fills that role.
        return new SearchAppAdapter().setShowEmpty(false);
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter(this);
    }

    @Override
    public void onItemChanged(int index, AppInfo item) {
        // The index is unused; navigation needs only the item's app id.
        JumpHelper.openGameDetail(item.getAppId());
    }
}
