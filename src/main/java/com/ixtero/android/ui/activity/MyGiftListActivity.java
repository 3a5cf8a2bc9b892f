/*
 * Lists the user's gift packs. GiftListPresenter feeds BaseListActivity, GiftListAdapter renders
 * the rows, and this class supplies the title, background and empty-state text.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;

import adapter.GiftListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GiftInfo;

import app.presenter.GiftListPresenter;

public class MyGiftListActivity extends BaseListActivity<GiftListPresenter, GiftInfo> implements GiftListPresenter.GiftListView {


    @Override
    protected GiftListAdapter createAdapter() {
        return new GiftListAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的礼包");
        // Set after super.onCreate, because the base class provides refreshLayout.
        refreshLayout.setBackgroundResource(R.color.view_bg);
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包哦！";
    }

    @Override
    public GiftListPresenter createPresenter() {
        return new GiftListPresenter(this);
    }
}
