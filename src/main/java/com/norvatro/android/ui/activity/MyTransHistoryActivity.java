/*
 * Shows the user's trade history in a buy tab and a sell tab. onCreate reads show_type from the
 * intent, builds the tabs with an empty pager and then asks MyTransHistoryPresenter to load. The
 * presenter calls onRequestStart, then showData with the buy and sell lists or showLoadError,
 * whose retry click loads again. A show_type of 2 selects the sell tab both after creation and
 * each time data arrives.
 */
package com.norvatro.android.ui.activity;

import adapter.TabPagerAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.GoodsInfoAndDate;

import databinding.ActivityChargeDetailBinding;

import fragment.TransHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

import manager.CommentEmptyViewBuilder;

import presenter.MyTransHistoryPresenter;

public class MyTransHistoryActivity extends BaseTitleActivity<MyTransHistoryPresenter> implements MyTransHistoryPresenter.TransHistoryView {
    private ActivityChargeDetailBinding binding;
    /**
     * Draws the loading and error states over the root view; created in initViews before any
     * presenter callback.
     */
    private CommentEmptyViewBuilder loadingHelper;
    /**
     * Starts with no fragments and gets them in showData.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * 2 selects the sell tab; any other value leaves the default selection.
     */
    private int showType = 1;

    @Override
    protected View createContentView() {
        binding = ActivityChargeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without the extra, showType stays 1.
        if (intent != null && intent.hasExtra("show_type")) {
            showType = intent.getIntExtra("show_type", 1);
        }
        // Views must exist before loading, because presenter callbacks use loadingHelper and
        // pagerAdapter.
        initViews();

        mPresenter.loadTransHistory();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after onCreate, when the pager may still hold no fragments; showData selects the
        // tab again later.
        if (showType == 2) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    private void initViews() {
        loadingHelper = new CommentEmptyViewBuilder(binding.getRoot());

        setTitleText("我的交易");
        binding.titleBar.backButton.setVisibility(View.VISIBLE);
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add("购买");
        tabTitles.add("出售");

        // Only the titles are known here; the fragments come with the data.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), tabTitles);

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public MyTransHistoryPresenter createPresenter() {
        return new MyTransHistoryPresenter(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showData(ArrayList<GoodsInfoAndDate> buyList, ArrayList<GoodsInfoAndDate> sellList) {
        // Hides the loading or error state before the tabs are filled.
        loadingHelper.hide();

        List<Fragment> fragments = new ArrayList<>();

        // Buy list first and sell list second, matching the tab titles.
        fragments.add(TransHistoryListFragment.newInstance(buyList));
        fragments.add(TransHistoryListFragment.newInstance(sellList));

        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        // Moves the pager to the requested sell tab, or else to whichever tab is selected, once the
        // new fragments are in place.
        binding.viewPager.setCurrentItem(showType == 2 ? 1 : binding.tabLayout.getSelectedTabPosition());
    }

    @Override
    public void onRequestStart() {
        loadingHelper.showLoading("正在加载中...");
    }

    @Override
    public void showLoadError() {
        // Shows a retry message; tapping it runs the same load that onCreate started.
        loadingHelper.showError("加载失败，请点击屏幕重试", this::onRetryClick);
    }

    private void onRetryClick(View view) {
        mPresenter.loadTransHistory();
    }
}
