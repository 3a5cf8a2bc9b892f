/*
 * Shows the user's vouchers in three tabs: unused, used and expired. Each tab is a CouponFragment
 * created with status 1, 2 or 3, in tab order. A user who is not logged in is sent away before any
 * views are set up. The first visible tab comes from the "INTENT_KEY_TABINDEX" extra.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;

import mvp.BasePresenter;

import java.util.ArrayList;

import app.binding.ActivityMyCouponBinding;

import app.home.CouponFragment;

public class MyCouponActivity extends BaseBindingTitleActivity<ActivityMyCouponBinding, BasePresenter<?>> {

    /**
     * Index of the tab to show first, 0 to 2. Intent values are not range-checked here, but
     * ViewPager clamps them, so 5 shows the last tab.
     */
    private int initialTab = 0;

    @Override
    protected ActivityMyCouponBinding createBinding() {
        return ActivityMyCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning after finish skips setting the title and building the pager.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }
        setTitleText("我的代金券");
        initialTab = getIntent().getIntExtra("INTENT_KEY_TABINDEX", 0);
        setupViewPager();
    }


    private void setupViewPager() {
        ArrayList<String> tabTitles = new ArrayList<>();

        tabTitles.add("未使用");
        tabTitles.add("已使用");
        tabTitles.add("已过期");

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Statuses 1, 2 and 3 line up with the titles above by position. Reordering one list means
        // reordering the other.
        fragmentList.add(CouponFragment.newInstance(1));
        fragmentList.add(CouponFragment.newInstance(2));
        fragmentList.add(CouponFragment.newInstance(3));

        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);

        // The limit equals the page count (3), so all three fragments stay alive and are not
        // rebuilt when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Called after setupWithViewPager, so the tab strip highlights the same page.
        binding.viewPager.setCurrentItem(initialTab);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }
}
