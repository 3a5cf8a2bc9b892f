/*
 * App search screen built on BaseListActivity. The presenter supplies recent keywords, recommended
 * apps and search results. The activity shows them by switching between a default panel (history
 * keywords and recommendations), the result list inside refreshLayout, and a no-result panel. A
 * search starts from a keyword tap, the IME search action or the search icon, and, when
 * ConfigSwitch is enabled, from every non-empty text change. Emptying the field returns to the
 * default panel and reloads recent keywords, and the first touch on the field wipes any prefilled
 * RemoteConfig.searchKey.
 */
package com.ixtero.android.ui.activity;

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

import adapter.HotWordAdapter;
import adapter.RecommendAppAdapter;
import adapter.SearchAppAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.ui.widget.recyclerview.FlowLayoutManager;

import app.dialog.ConfigSwitch;
import app.dialog.JumpHelper;

import java.util.List;

import recycler.RecyclerViewPools;

import util.ToastUtils;

import app.binding.SearchAppBinding;
import app.config.RemoteConfig;
import app.presenter.AppSearchPresenter;

public class SearchAppActivity extends BaseListActivity<AppSearchPresenter, AppInfo> implements AppSearchPresenter.AppSearchView, View.OnClickListener {

    private RecommendAppAdapter recommendAdapter;
    private HotWordAdapter hotWordAdapter;
    /**
     * True from showLoading until showApps; while it is set, tapping the tips text only shows a
     * toast instead of requesting recommendations again.
     */
    private boolean isRecommendLoading = false;
    /**
     * Set on the first touch of the search field, so only that touch clears the text.
     */
    private boolean hasClearedInput = false;

    private SearchAppBinding binding;

    @Override
    protected View createContentView() {
        binding = SearchAppBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();

        //共用一个池
        recyclerView.setRecycledViewPool(RecyclerViewPools.getSharedPool());

        //推荐应用列表
        binding.rvRecommend.setHasFixedSize(false);
        binding.rvRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new RecommendAppAdapter();
        // Recommended apps are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.rvRecommend.setLayoutManager(gridLayoutManager);
        binding.rvRecommend.setAdapter(recommendAdapter);


        //热词列表
        hotWordAdapter = new HotWordAdapter();
        // Tapping a recent keyword fills the field and searches it; with ConfigSwitch enabled, the
        // setText also reaches afterTextChanged, which issues its own search for the same text.
        hotWordAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(int position, String itemData) {
                binding.etSearch.setText(itemData);
                presenter.search(itemData);
            }
        });
        binding.rvKeywords.setNestedScrollingEnabled(false);
        // ConfigSwitch chooses the keyword layout: a two-column grid when enabled, otherwise a
        // flow layout.
        if (ConfigSwitch.getInstance().isEnabled()) {
            binding.rvKeywords.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            binding.rvKeywords.setLayoutManager(new FlowLayoutManager());
        }
        binding.rvKeywords.setAdapter(hotWordAdapter);

        //搜索框监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change that leaves the field empty, including the first-touch clear, resets
                // to the default panel: history and recommendations shown, results and no-result
                // panel hidden, keywords reloaded.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.layoutSearchDefault.setVisibility(View.VISIBLE);

                    refreshLayout.setVisibility(View.GONE);

                    binding.layoutNoResult.setVisibility(View.GONE);
                    binding.layoutRecommend.setVisibility(View.VISIBLE);

                    presenter.loadRecentKeywords();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only with ConfigSwitch enabled does typing search as you type, and only for
                // non-empty text.
                if (ConfigSwitch.getInstance().isEnabled()) {
                    if (!TextUtils.isEmpty(binding.etSearch.getText().toString()) && !binding.etSearch.getText().toString().equals("")) {
                        presenter.search(binding.etSearch.getText().toString());
                    }
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a search; returning false leaves the editor's
                // default handling of the action in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.search(binding.etSearch.getText().toString());
                }
                return false;
            }
        });
        binding.etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The first touch empties the field, which fires onTextChanged and restores the
                // default panel; later touches keep the text. Returning false lets the touch still
                // focus the field.
                if (!hasClearedInput) {
                    binding.etSearch.setText(null);
                    hasClearedInput = true;
                }
                return false;
            }
        });
        // The screen starts on the default panel with results hidden, then loads history and
        // recommendations.
        binding.layoutSearchDefault.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        presenter.loadRecentKeywords();
        presenter.requestAppList();

        // A non-empty RemoteConfig.searchKey is prefilled; with ConfigSwitch enabled this setText
        // also starts a search through afterTextChanged.
        if (!TextUtils.isEmpty(RemoteConfig.searchKey)) {
            binding.etSearch.setText(RemoteConfig.searchKey);
        }

        binding.btnBack.setOnClickListener(this);
        binding.ivSearch.setOnClickListener(this);
        binding.tvNoRecommendDataTips.setOnClickListener(this);
    }

    @Override
    public void onFirstPageRequestStart() {
        super.onFirstPageRequestStart();

        binding.layoutSearchDefault.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApps(List<AppInfo> list) {
        if (isFinishing()) {
            return;
        }
        isRecommendLoading = false;
        if (list == null) {
            binding.rvRecommend.setVisibility(View.GONE);
            binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);

            binding.tvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        } else {
            if (list.size() == 0) {
                binding.rvRecommend.setVisibility(View.GONE);
                binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);
                binding.tvNoRecommendDataTips.setText(getString(R.string.app_no_recommends_data));
            } else {
                binding.tvNoRecommendDataTips.setVisibility(View.GONE);
                binding.rvRecommend.setVisibility(View.VISIBLE);
                recommendAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void showLoading() {
        // Hides the grid and shows the loading text in the tips view, which is also the retry
        // target in onClick.
        isRecommendLoading = true;
        binding.rvRecommend.setVisibility(View.GONE);
        binding.tvNoRecommendDataTips.setVisibility(View.VISIBLE);

        binding.tvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void showRecentKeywords(List<String> list) {
        // The adapter receives the list even when it is null or empty, so stale keywords are
        // replaced as well as hidden.
        if (list == null || list.isEmpty()) {
            //显示没有历史记录
            binding.layoutKeywordsTitle.setVisibility(View.GONE);
            binding.rvKeywords.setVisibility(View.GONE);
        } else {
            //显示历史记录
            binding.layoutKeywordsTitle.setVisibility(View.VISIBLE);
            binding.rvKeywords.setVisibility(View.VISIBLE);
        }
        hotWordAdapter.setNewData(list);
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<AppInfo> data, boolean isInitialLoad) {
        // With results, the list is shown scrolled to the top; otherwise the default panel returns
        // with the no-result panel, and recommendations and history are hidden.
        super.onRefreshSuccess(data, isInitialLoad);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            binding.layoutSearchDefault.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            binding.layoutNoResult.setVisibility(View.GONE);
            binding.layoutRecommend.setVisibility(View.GONE);

            // The cast requires the base list's layout manager to be a LinearLayoutManager or a
            // subclass of it.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        } else {
            binding.layoutSearchDefault.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

            binding.layoutNoResult.setVisibility(View.VISIBLE);
            binding.layoutRecommend.setVisibility(View.GONE);

            //搜索结果为空
            binding.rvKeywords.setVisibility(View.GONE);
            binding.layoutKeywordsTitle.setVisibility(View.GONE);

        }
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        // Unlike an empty result, a failure keeps recommendations visible beside the no-result
        // panel, and history visibility is left as it was.
        binding.layoutSearchDefault.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        binding.layoutNoResult.setVisibility(View.VISIBLE);
        binding.layoutRecommend.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideKeyboard();
                onBackPressed();
                break;
            case R.id.iv_search:
                presenter.search(binding.etSearch.getText().toString());
                break;
            case R.id.tv_no_recommend_data_tips:
                // The tips text acts as a retry button for recommendations unless a request is
                // already running.
                if (isRecommendLoading) {
                    ToastUtils.show("正在加载推荐数据...");
                } else {
                    presenter.requestAppList();
                }
                break;
        }
    }

    @Override
    public void onItemChanged(int position, AppInfo data) {
        // A result tap opens the app's detail page; null data is ignored.
        if (data != null) {
            JumpHelper.openGameDetail(data.getAppId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this)
                .titleBar(binding.layoutTitle)
                .init();
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected SearchAppAdapter createAdapter() {
        return new SearchAppAdapter();
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter(this);
    }
}
