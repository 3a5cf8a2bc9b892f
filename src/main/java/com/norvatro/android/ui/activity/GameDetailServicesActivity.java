/*
 * Lists server openings for one game. start builds the launch intent with the "appId" extra.
 * onCreate reads that extra before calling super.onCreate, so the id is already available through
 * getAppId to GameServicesPresenter, which is constructed with only the view.
 */
package com.norvatro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.GameDetailServicesInfo;

import r4.GameServicesPresenter;

import t4.ServicesAdapter;

public class GameDetailServicesActivity extends BaseListActivity<GameServicesPresenter, GameDetailServicesInfo> implements GameServicesPresenter.ServicesView {
    private String appId;

    /**
     * The extra key used here has to match the one read in onCreate.
     */
    public static void start(Context context, String appId) {
        Intent intent = new Intent(context, GameDetailServicesActivity.class);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    @Override
    protected ServicesAdapter createAdapter() {
        return new ServicesAdapter();
    }

    @Override
    public GameServicesPresenter createPresenter() {
        return new GameServicesPresenter(this);
    }

    @Override
    public String getEmptyText() {
        return "暂无开服信息";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is set before any base-class setup runs.
        appId = getIntent().getStringExtra("appId");
        super.onCreate(savedInstanceState);
        setTitleText("开服信息列表");
    }

    @Override
    public String getAppId() {
        return appId;
    }
}
