/*
 * Shows the wallet history as three swipeable tabs: consumption, coin and bound-coin records, each
 * backed by its own fragment. setupTabs builds the titles and fragments in the same order so that
 * each tab label matches its page. The middle title uses the brand's coin name when one is set and
 * falls back to "平台币明细" otherwise.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import c4.AppState;

import com.norvatro.android.common.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import o4.ActivityChargeDetailBinding;

import r4.ChargeDetailPresenter;

import t4.TabPagerAdapter;

import v4.BindCoinFragment;
import v4.BindDetailFragment;
import v4.ConsumeFragment;

public class ChargeDetailActivity extends BaseTitleActivity<ChargeDetailPresenter> {

    private ActivityChargeDetailBinding binding;

    @Override
    protected View createContentView() {
        binding = ActivityChargeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ChargeDetailPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("钱包明细");
        setupTabs();
    }

    private void setupTabs() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("消费明细");
        if (AppState.brandInfo != null && !TextUtils.isEmpty(AppState.brandInfo.getCoinName())) {
            titles.add(String.format("%s明细", AppState.brandInfo.getCoinName()));
        } else {
            titles.add("平台币明细");
        }
        titles.add("绑币明细");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ConsumeFragment.newInstance());
        fragments.add(BindDetailFragment.newInstance());
        // Keep this order in step with titles, because the adapter pairs them by index.
        fragments.add(BindCoinFragment.newInstance());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }
}
