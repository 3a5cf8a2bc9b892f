/*
 * Shows the user's messages in two tabs, notices and interactions, each backed by its own
 * fragment. The activity registers with the BottomTabController singleton in initTabs and removes
 * itself in onDestroy; between those calls each onBadgeChanged reads the controller's counts
 * again. The count stored under key 8 is drawn on the first tab and the count under key 9 on the
 * second.
 */
package com.norvatro.android.ui.activity;

import adapter.TabPagerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.norvatro.android.common.base.BaseTitleActivity;

import databinding.ActivityChargeDetailBinding;

import fragment.MsgInteractFragment;
import fragment.MsgNoticeFragment;

import java.util.ArrayList;
import java.util.List;

import manager.BottomTabController;

import mvp.BasePresenter;

import util.DensityUtils;

public class MyMsgActivity extends BaseTitleActivity implements BottomTabController.TabBadgeListener {
    private ActivityChargeDetailBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityChargeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("我的消息");

        initTabs();
    }

    private void initTabs() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("通知消息");
        titles.add("互动消息");

        List<Fragment> tabDatas = new ArrayList<>();
        tabDatas.add(MsgNoticeFragment.newInstance());
        tabDatas.add(MsgInteractFragment.newInstance());

        // Fragment order must match titles: the notice fragment under the first title and the
        // interaction fragment under the second.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabDatas, titles);

        binding.viewPager.setAdapter(pagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // Registration here is paired with removeListener in onDestroy.
        BottomTabController.getInstance().addListener(this);

        // Draws the current counts once at once instead of waiting for the first change.
        updateTabBadges();
    }

    /**
     * 设置Tab上标题的角标
     */
    private void setTabBadge(TabLayout.Tab tab, int msgCount) {
        // A missing tab is skipped; otherwise msgCount is passed to the badge calls.
        if (tab != null) {
            BadgeDrawable badge = tab.g();

            badge.G(msgCount > 0);
            badge.z(DensityUtils.dp2px(this, -5.0F));
            badge.x(Color.RED);
            badge.y(Color.WHITE);
            badge.C(3);
            badge.D(msgCount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so the controller stops calling back into this destroyed activity.
        BottomTabController.getInstance().removeListener(this);
    }

    @Override
    public void onBadgeChanged() {
        updateTabBadges();
    }

    public void updateTabBadges() {
        // Tabs are looked up by position, so these indexes must follow the order used in initTabs.
        int noticeCount = BottomTabController.getInstance().getCount(8);
        setTabBadge(binding.tabLayout.getTabAt(0), noticeCount);

        int interactCount = BottomTabController.getInstance().getCount(9);
        setTabBadge(binding.tabLayout.getTabAt(1), interactCount);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }
}
