/*
 * Shows the wallet details as three tabs (consumption, coin and bound-coin records), each a
 * fragment in a ViewPager that is linked to a TabLayout. The middle tab's title uses the brand's
 * coin name from ServerConfig when it is set and fixed text otherwise. The title bar and the
 * content background are white.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import adapter.TabFragmentAdapter;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ChargeDetailBinding;

import app.config.ServerConfig;

import presenter.WalletDetailPresenter;

import app.ui.fragment.CoinBindFragment;
import app.ui.fragment.CoinConsumeFragment;
import app.ui.fragment.CoinTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class ChargeDetailActivity extends BaseBindingTitleActivity<ChargeDetailBinding, WalletDetailPresenter> {
    @Override
    protected ChargeDetailBinding createBinding() {
        return ChargeDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("钱包明细");
        initTabs();
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_white);
    }

    @Override
    public WalletDetailPresenter createPresenter() {
        return null;
    }

    /**
     * The adapter pairs titles and fragments by index, so both lists must keep the same order and
     * length.
     */
    private void initTabs() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("消费明细");
        if (ServerConfig.brandInfo != null && !TextUtils.isEmpty(ServerConfig.brandInfo.getCoinName())) {
            titles.add(String.format("%s明细", ServerConfig.brandInfo.getCoinName()));
        }
        else {
            titles.add("平台币明细");
        }
        titles.add("绑币明细");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CoinConsumeFragment.newInstance());
        fragments.add(CoinTypeFragment.newInstance());
        fragments.add(CoinBindFragment.newInstance());

        TabFragmentAdapter adapter = new TabFragmentAdapter(
                getSupportFragmentManager(),
                fragments,
                titles
        );

        // The limit equals the fragment count (3), so the ViewPager keeps every tab's page alive
        // instead of recreating it on each switch.
        binding.vpContent.setOffscreenPageLimit(fragments.size());
        binding.vpContent.setAdapter(adapter);
        // This is linked after the adapter is set, so the tabs are built from that adapter.
        binding.tabLayout.setupWithViewPager(binding.vpContent);
    }
}
