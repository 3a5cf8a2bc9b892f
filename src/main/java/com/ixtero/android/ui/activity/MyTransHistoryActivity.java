/*
 * Trade history with a buy tab and a sell tab. The pager starts with titles but no pages. onCreate
 * reads "show_type" and asks GoodsListPresenter to load. The presenter then calls onRequestStart
 * to show loading, showGoodsList to fill both tabs, or showEmptyState to show an error whose retry
 * loads again. A show_type of 2 opens the sell tab on the first load; later loads keep whichever
 * tab is selected.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import app.dialog.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import app.binding.RebateBinding;

import app.presenter.GoodsListPresenter;

import app.ui.fragment.GoodsListFragment;

/**
 * 我的交易历史
 */
public class MyTransHistoryActivity extends BaseTitleActivity<GoodsListPresenter> implements GoodsListPresenter.GoodsListView {

    private TabFragmentAdapter pagerAdapter;

    private RebateBinding binding;
    private LoadingHelper stateView;

    /**
     * Values other than 2 behave like 1, the buy tab.
     */
    private int showType = 1;//展示 1我买到的 2我卖出的

    /**
     * Set after the first showGoodsList, so show_type picks the tab only once and later reloads
     * keep the user's choice.
     */
    private boolean initialTabApplied = false;

    @Override
    protected View createContentView() {
        binding = RebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("show_type")) {
                // Read only when the key exists. The default of 1 applies if the extra is present
                // but not an int.
                showType = intent.getIntExtra("show_type", 1);
            }
        }
        initTabPager();
        presenter.loadGoodsList();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Selects the sell tab before any data arrives. showGoodsList selects it again on the
        // first load, because the pages are replaced then.
        if (showType == 2) {
            //我卖出的
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void initTabPager() {
        // The loading and error overlay covers the whole content root, including the tabs.
        stateView = new LoadingHelper(binding.getRoot());
        setTitleText("我的交易");
        binding.titleBarLayout.backButton.setVisibility(View.VISIBLE);
        binding.titleBarLayout.backButton.setOnClickListener(this::onBackClick);

        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add("购买");
        tabTitles.add("出售");

        // Both titles are supplied now so the tabs appear while loading. The pages are added in
        // showGoodsList.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), new ArrayList<>(), tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showGoodsList(ArrayList<GoodsInfoAndDate> buyList, ArrayList<GoodsInfoAndDate> sellList) {
        stateView.hide();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GoodsListFragment.newInstance(buyList));
        fragmentList.add(GoodsListFragment.newInstance(sellList));
        // Both pages are replaced on every load: buy at index 0 and sell at index 1, matching the
        // title order.
        pagerAdapter.setFragments(fragmentList);
        pagerAdapter.refresh();
        if (!initialTabApplied && showType == 2) {
            //我卖出的
            binding.viewPager.setCurrentItem(1);
        } else {
            // Re-selects the highlighted tab, so reloads and retries keep the user on the same
            // side.
            binding.viewPager.setCurrentItem(binding.tabLayout.getSelectedTabPosition());
        }
        initialTabApplied = true;
    }

    @Override
    public void onRequestStart() {
        stateView.show("正在加载中...");
    }

    @Override
    public void showEmptyState() {
        // Retry calls loadGoodsList again, which goes through onRequestStart and then
        // showGoodsList or back here.
        stateView.showError("加载失败，请点击屏幕重试", this::onRetryClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onRetryClick(View v) {
        presenter.loadGoodsList();
    }
}
