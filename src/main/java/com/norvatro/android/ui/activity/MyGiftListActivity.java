/*
 * Lists the signed-in user's gift packs using BaseListActivity, with GiftPresenter supplying data
 * and GiftListConfig rendering it. onCreate sets the title and the refresh layout background.
 */
package com.norvatro.android.ui.activity;

import adapter.GiftListConfig;

import android.os.Bundle;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.GiftInfo;

import presenter.GiftPresenter;

public class MyGiftListActivity extends BaseListActivity<GiftPresenter, GiftInfo> implements GiftPresenter.GiftListView {

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("我的礼包");
        // Runs after super.onCreate, which this code relies on to have set up refreshLayout.
        refreshLayout.setBackgroundResource(R.color.view_bg);
    }

    @Override
    protected GiftListConfig createAdapter() {
        return new GiftListConfig();
    }

    @Override
    public GiftPresenter createPresenter() {
        return new GiftPresenter(this);
    }
}
