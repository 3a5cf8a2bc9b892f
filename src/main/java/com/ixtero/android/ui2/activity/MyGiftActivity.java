/*
 * Shows the user's gifts as three swipeable tabs, each a GiftFragment built with 1, 5 or 6 and
 * titled in the same order, linked to a tab layout; no presenter is used.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;
import app.binding.ActivityMyGiftBinding;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.home.GiftFragment;

import java.util.ArrayList;

import mvp.BasePresenter;

public class MyGiftActivity extends BaseBindingTitleActivity<ActivityMyGiftBinding, BasePresenter<?>> {
    @Override
    protected ActivityMyGiftBinding createBinding() {
        return ActivityMyGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter: the page only hosts fragments.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleText("我的礼包");
        ArrayList<String> titles = new ArrayList<>();
        titles.add("游戏礼包");
        titles.add("648礼包");
        titles.add("转游礼包");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(GiftFragment.newInstance(1));
        fragments.add(GiftFragment.newInstance(5));
        fragments.add(GiftFragment.newInstance(6));
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the page count keeps all three fragments alive once created, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(tabFragmentAdapter);
        // The tab layout takes its labels from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
