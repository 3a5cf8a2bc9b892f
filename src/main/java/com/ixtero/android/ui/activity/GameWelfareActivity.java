/*
 * Hosts two tabbed fragments for a game's welfare, exclusive activities and rebate activities,
 * each created with the same app id. start passes the id as "app_id", and beforePresenterCreate
 * reads it together with an optional "key_tab_index" start tab. onCreate builds the ViewPager and
 * TabLayout after the base setup has run. createPresenter returns null, so no presenter is used
 * here.
 */
package com.ixtero.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import com.ixtero.android.common.base.BaseTitleActivity;

import app.ui.fragment.ActivityListFragment;
import app.ui.fragment.GameWelfareFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.RebateBinding;

import app.presenter.GameWelfarePresenter;

public class GameWelfareActivity extends BaseTitleActivity<GameWelfarePresenter> {
    private String appId;
    private RebateBinding binding;
    private int tabIndex;

    private void setupViewPager() {
        // Titles and fragments are added in the same order, so index 0 is the exclusive-activity
        // tab and index 1 the rebate tab.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("独家活动");
        titles.add("返利活动");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ActivityListFragment.newInstance(appId));
        fragments.add(GameWelfareFragment.newInstance(appId));
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);

        binding.viewPager.setAdapter(fragmentAdapter);
        // Links the tabs to the pager, so tab labels come from the adapter's titles and selecting
        // a tab switches the page.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // An index at or past the tab count, such as 2 with two tabs, is ignored and the pager
        // stays on its first page; valid indexes switch without animation.
        if (tabIndex < fragments.size()) {
            binding.viewPager.setCurrentItem(tabIndex, false);
        }
    }

    public static void start(Context context, String appId) {
        Intent intent = new Intent(context, GameWelfareActivity.class);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected View createContentView() {
        // Keeps the binding so setupViewPager can reach viewPager and tabLayout.
        binding = RebateBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("独家福利");
        setupViewPager();
    }

    @Override
    protected void beforePresenterCreate() {
        if (getIntent() != null) {
            appId = getIntent().getStringExtra("app_id");
            // Defaults to 0, the first tab, when no index is passed.
            tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        }
    }

    @Override
    public GameWelfarePresenter createPresenter() {
        return null;
    }
}
