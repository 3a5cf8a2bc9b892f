/*
 * Runs an app search screen that switches between a home panel and a results list. The home panel
 * holds keyword-history tags and a two-column recommendation grid. Presenter callbacks drive the
 * visibility: onHistoryLoaded, onRecommendsLoading and onRecommendsLoaded fill the home panel.
 * onStartRefresh, onMoreDataLoaded and onEmptyData move between the home panel, the no-result
 * message and the results list. Clearing the search box returns to the home panel and reloads
 * history. For logged-in users, each non-empty edit starts a search at once. loadingRecommends
 * blocks duplicate retry requests, and searchTouched makes the first touch on the search box clear
 * it.
 */
package com.norvatro.android.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseItemAdapter;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.CommonListInfo;
import com.norvatro.android.ui.widget.recyclerview.FlowLayoutManager;

import c4.AppConfig;

import d4.AppRouter;
import d4.AccountManager;

import e5.RecyclerPool;

import java.util.List;

import o4.ActivitySearchAppBinding;

import r4.SearchAppPresenter;

import t4.ListPageConfig;
import t4.RecommendAdapter;
import t4.TagAdapter;

import v5.ToastUtils;

/**
 * 手游搜索页
 */

public class SearchAppActivity extends BaseListActivity<SearchAppPresenter, AppInfo> implements SearchAppPresenter.SearchView, View.OnClickListener {
    private ActivitySearchAppBinding binding;
    private TagAdapter tagAdapter;
    private RecommendAdapter recommendAdapter;


    // 是否正在加载推荐数据
    private boolean loadingRecommends = false;

    /**
     * Stays false until the search box is first touched. That first touch wipes any prefilled
     * keyword, such as the one from AppConfig.searchKeyword.
     */
    private boolean searchTouched = false;

    @Override
    protected View createContentView() {
        binding = ActivitySearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListViews() {
        super.initListViews();

        // Uses the pool from RecyclerPool.getSharedPool() instead of the list's own pool, so view
        // holders are taken from and returned to that pool.
        recyclerView.setRecycledViewPool(RecyclerPool.getSharedPool());

        // The grid's size can change with the number of recommendations, so it is not treated as
        // fixed.
        binding.rvRecommend.setHasFixedSize(false);
        binding.rvRecommend.setNestedScrollingEnabled(false); // 防止嵌套滚动冲突

        // 推荐应用，两列网格显示
        recommendAdapter = new RecommendAdapter();
        GridLayoutManager recommendsLayoutManager = new GridLayoutManager(this, 2);
        binding.rvRecommend.setLayoutManager(recommendsLayoutManager);
        binding.rvRecommend.setAdapter(recommendAdapter);

        tagAdapter = new TagAdapter();
        tagAdapter.setOnItemActionListener(new BaseItemAdapter.OnItemActionListener<String>() {
            @Override
            public void onItemAction(int action, String tag) {
                // Setting the text also runs the TextWatcher below. For a logged-in user,
                // afterTextChanged then issues its own search for the same tag.
                binding.etSearch.setText(tag);
                presenter.search(tag);
            }
        });
        binding.rvHistory.setNestedScrollingEnabled(false);
        // Logged-in users see history as a two-column grid, and others see it as a flow of tags.
        binding.rvHistory.setLayoutManager(AccountManager.getInstance().isLoggedIn() ? new GridLayoutManager(this, 2) : new FlowLayoutManager());
        binding.rvHistory.setAdapter(tagAdapter);


        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box resets the screen to the home panel. It hides the results and the
                // no-result message, shows the recommendations again and reloads history, since a
                // search may have hidden it.
                if (TextUtils.isEmpty(s)) {
                    binding.layoutSearchHome.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                    binding.layoutNoResult.setVisibility(View.GONE);
                    binding.layoutRecommend.setVisibility(View.VISIBLE);
                    presenter.loadHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starts a search on every edit. For example, typing "ab" searches "a" and then
                // "ab". Clearing the box never searches here, because onTextChanged has already
                // returned to the home panel.
                if (AccountManager.getInstance().isLoggedIn() && !binding.etSearch.getText().toString().equals("")) {
                    presenter.search(binding.etSearch.getText().toString());
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索按钮被点击
                    presenter.search(binding.etSearch.getText().toString());
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        binding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the box only on the first touch. setText(null) fires onTextChanged with
                // empty text, which shows the home panel and reloads history. Returning false lets
                // the EditText still take focus and place the cursor.
                if (!searchTouched) {
                    binding.etSearch.setText(null);
                    searchTouched = true;
                }
                return false;
            }
        });
        // The screen starts on the home panel, and history and recommendations are requested once
        // here.
        binding.layoutSearchHome.setVisibility(View.VISIBLE);

        refreshLayout.setVisibility(View.GONE);
        presenter.loadHistory();
        presenter.loadRecommends();

        // A preset keyword fills the box. For a logged-in user, afterTextChanged then starts a
        // search for it right away.
        if (!TextUtils.isEmpty(AppConfig.searchKeyword)) {
            binding.etSearch.setText(AppConfig.searchKeyword);
        }

        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvNoRecommendDataTips.setOnClickListener(this);
    }

    @Override
    public void onHistoryLoaded(List<String> list) {
        // A null or empty list hides both the history header and its list. The list is still
        // passed to the adapter in either case.
        if (list != null && !list.isEmpty()) {
            binding.layoutHistory.setVisibility(View.VISIBLE);
            binding.rvHistory.setVisibility(View.VISIBLE);
        } else {
            binding.layoutHistory.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.GONE);
        }
        tagAdapter.setData(list);
    }

    @Override
    public void onRecommendsLoading() {
        // The tips view shows a loading text while the request runs. It doubles as the retry
        // button, and onClick checks this flag before retrying.
        loadingRecommends = true;
        binding.rvRecommend.setVisibility(View.GONE);
        binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
        binding.tvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onRecommendsLoaded(List<AppInfo> recommends) {
        // Ignores results that arrive after the activity has started finishing.
        if (isFinishing()) {
            return;
        }
        loadingRecommends = false;
        // A null list is shown as a failed load, while an empty list is shown as no data. Only a
        // non-empty list replaces the tips with the grid.
        if (recommends == null) {
            binding.rvRecommend.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        } else if (recommends.size() == 0) {
            binding.rvRecommend.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
            binding.tvNoRecommendDataTips.setText(getString(R.string.app_no_recommends_data));
        } else {
            binding.tvNoRecommendDataTips.setVisibility(View.GONE);
            binding.rvRecommend.setVisibility(View.VISIBLE);
            recommendAdapter.setData(recommends);
        }
    }

    @Override
    public void onMoreDataLoaded(CommonListInfo<AppInfo> data, boolean append) {
        super.onMoreDataLoaded(data, append);

        // The emptiness check runs whatever the value of append. An empty page returns to the home
        // panel with the no-result message, and it hides recommendations and history.
        if ((data == null || data.getList() == null || data.getList().size() <= 0)) {
            binding.layoutSearchHome.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            binding.layoutNoResult.setVisibility(View.VISIBLE);

            binding.layoutRecommend.setVisibility(View.GONE);
            binding.rvHistory.setVisibility(View.GONE);

            binding.layoutHistory.setVisibility(View.GONE);
        } else {
            binding.layoutSearchHome.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            binding.layoutNoResult.setVisibility(View.GONE);
            binding.layoutRecommend.setVisibility(View.GONE);

            // Assumes the base list uses a LinearLayoutManager or a subclass of it. Jumping to
            // position 0 with offset 0, and clearing stackFromEnd, shows a new result set from its
            // top.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onEmptyData() {
        super.onEmptyData();

        // Unlike the empty branch of onMoreDataLoaded, this keeps the recommendations visible
        // under the no-result message.
        binding.layoutSearchHome.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        binding.layoutNoResult.setVisibility(View.VISIBLE);

        binding.layoutRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {  // 返回按钮
            hideKeyboard();
            onBackPressed();
        } else if (id == R.id.iv_search) {  // 搜索按钮
            presenter.search(binding.etSearch.getText().toString());
        } else if (id == R.id.tv_no_recommend_data_tips) {  // 没有推荐数据，点击重新获取
            // While a load is in flight, a tap only shows a toast, so requests never overlap.
            if (loadingRecommends) {
                ToastUtils.show("正在加载推荐数据...");
            } else {
                presenter.loadRecommends();
            }
        }
    }

    @Override
    protected ListPageConfig createAdapter() {
        return new ListPageConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.k0(binding.layoutTitleBar).F();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onStartRefresh() {
        // Once a load starts, the results list takes the place of the home panel.
        super.onStartRefresh();

        binding.layoutSearchHome.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(int position, AppInfo info) {
        AppRouter.openAppDetail(info.getAppId(), info.getAppName());
    }

    @Override
    public SearchAppPresenter createPresenter() {
        return new SearchAppPresenter(this);
    }
}
