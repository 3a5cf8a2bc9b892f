/*
 * Shows the signed-in user's vouchers in three tabs, each a CouponListFragment created with type
 * 1, 2 or 3 in the order of the tab titles. A user who is not signed in gets the screen closed at
 * once. The starting tab comes from the INTENT_KEY_TABINDEX extra and defaults to the first tab.
 */
package com.norvatro.android.ui.activity;

import account.UserSession;

import adapter.TabPagerAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvatro.android.common.base.BaseTitleActivity;

import databinding.ActivityChargeDetailBinding;

import fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

import mvp.BasePresenter;

/**
 * 我的代金券
 */
public class MyCouponActivity extends BaseTitleActivity {
    private ActivityChargeDetailBinding binding;

    /**
     * Index of the tab to open first; 0 unless the intent gives another.
     */
    private int tabIndex = 0;

    @Override
    protected View createContentView() {
        binding = ActivityChargeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A signed-out user never reaches the pager setup below.
        if (!UserSession.isLogin()) {
            finish();
            return;
        }

        tabIndex = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);

        setTitleText("我的代金券");

        initViewPager();
    }

    private void initViewPager() {
        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");

        // Fragment order must match tabTitles: type 1 under the first title, 2 under the second, 3
        // under the third.
        List<Fragment> tabDatas = new ArrayList<>();
        tabDatas.add(CouponListFragment.newInstance(1));
        tabDatas.add(CouponListFragment.newInstance(2));
        tabDatas.add(CouponListFragment.newInstance(3));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabDatas, tabTitles);

        // With three pages a limit of 2 keeps all three fragments alive from any selected page.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Set after the adapter and tabs are linked, so the matching tab is selected too.
        binding.viewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }
}
