/*
 * Shows a game's welfare offers as two tabs, exclusive activities and rebate activities, each a
 * fragment built with the app id. Callers launch it through start or startWithTab. onPreCreate
 * reads the app id and an optional tab index from the intent. onCreate then builds the tabs on the
 * inflated binding and jumps to the requested tab.
 */
package com.norvatro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvatro.android.common.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import o4.ActivityChargeDetailBinding;

import r4.WelfarePresenter;

import t4.TabPagerAdapter;

import v4.ExclusiveActivityFragment;
import v4.RebateActivityFragment;

public class GameWelfareActivity extends BaseTitleActivity<WelfarePresenter> {

    private ActivityChargeDetailBinding binding;

    private String appId;
    /**
     * The tab to open first; it is 0 unless the caller used startWithTab.
     */
    private int tabIndex;

    private void initTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("独家活动");
        tabs.add("返利活动");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExclusiveActivityFragment.newInstance(appId));
        fragments.add(RebateActivityFragment.newInstance(appId));

        // Tab titles and fragments are matched by position, so both lists must stay in the same
        // order.
        TabPagerAdapter adapter = new TabPagerAdapter(obtainFragmentManager(), fragments, tabs);
        binding.viewPager.setAdapter(adapter);
        // Links the tab strip to the pager so the strip shows the adapter's titles and follows
        // page swipes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // An index past the last tab, such as 2 with two tabs, is ignored and the first tab stays
        // selected; false switches without a page animation.
        if (tabIndex < fragments.size()) {
            binding.viewPager.setCurrentItem(tabIndex, false);
        }
    }

    public static void start(Context context, String appId) {
        Intent intent = new Intent(context, GameWelfareActivity.class);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String appId, int tabIndex) {
        Intent intent = new Intent(context, GameWelfareActivity.class);
        intent.putExtra("app_id", appId);
        intent.putExtra("key_tab_index", tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        binding = ActivityChargeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPreCreate() {
        if (getIntent() != null) {
            appId = getIntent().getStringExtra("app_id");
            tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("独家福利");
        initTabs();
    }

    @Override
    public WelfarePresenter createPresenter() {
        // No presenter is created for this page; the app id goes straight to the tab fragments.
        return null;
    }
}
