/*
 * Message center with two tabs, notifications and interaction messages, each with an unread-count
 * badge. setupTabs builds the pager and then registers with the MessageManager singleton. Every
 * onMessageChanged call re-runs refreshBadges, which reads the counts for keys 8 and 9 and applies
 * them to tabs 0 and 1. The listener is removed in onDestroy.
 */
package com.ixtero.android.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.ui.fragment.MessageListFragment;

import app.ui.fragment.CommentMsgFragment;

import helper.MessageManager;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.badge.BadgeDrawable;

import app.binding.RebateBinding;

import util.DimenUtils;

public class MyMsgActivity extends BaseTitleActivity implements MessageManager.MessageListener {

    private RebateBinding binding;

    @Override
    protected View createContentView() {
        return (binding = RebateBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的消息");
        setupTabs();
    }
    
    private void setupTabs() {
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add("通知消息");
        tabTitles.add("互动消息");
        
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MessageListFragment.newInstance());//系统通知 消息
        fragmentList.add(CommentMsgFragment.newInstance());//点评
        
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        
        // Registered only after the tabs exist, so a change callback always finds tabs to badge.
        // The direct refreshBadges call then shows the current counts without waiting for a
        // change.
        MessageManager.getInstance().addListener(this);
        refreshBadges();
    }
    
    /**
     * Skips a missing tab. A count of zero or below hides the badge but still stores the number.
     * All style settings are reapplied on each call.
     */
    private void setTabBadge(TabLayout.Tab tab, int count) {
        if (tab != null) {
            BadgeDrawable badge = tab.getOrCreateBadge();
            badge.setVisible(count > 0); // 小红点
            badge.setHorizontalOffset(DimenUtils.dp2px(this, -5.0F));
            badge.setBackgroundColor(Color.RED);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeGravity(3);
            badge.setNumber(count);
        }
    }
    
    public void refreshBadges() {
        // Key 8 feeds tab 0 and key 9 feeds tab 1. If the tab order changes, these pairs must
        // change with it.
        int count = MessageManager.getInstance().getCount(8);
        TabLayout.Tab tab0 = binding.tabLayout.getTabAt(0);
        setTabBadge(tab0, count);
        
        count = MessageManager.getInstance().getCount(9);
        TabLayout.Tab tab1 = binding.tabLayout.getTabAt(1);
        setTabBadge(tab1, count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so later message changes no longer call refreshBadges on this destroyed
        // screen.
        MessageManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessageChanged() {
        refreshBadges();
    }
}
