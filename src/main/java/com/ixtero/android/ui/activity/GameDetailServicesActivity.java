/*
 * Shows the list of server-opening entries for one game. start launches it with the game's app id
 * under the "appId" extra. onCreate reads that extra back into appId, and the
 * GameDetailServicesPresenter built by createPresenter can fetch it through getAppId. The base
 * list activity owns the list, adapter and empty state.
 */
package com.ixtero.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import adapter.GameDetailServicesAdapter;

import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

import presenter.GameDetailServicesPresenter;

/**
 * 游戏详情-开服信息列表
 */
public class GameDetailServicesActivity extends
        BaseListActivity<GameDetailServicesPresenter, GameDetailServicesInfo> implements GameDetailServicesPresenter.GameDetailServicesView
{
    private String appId;

    public static void start(Context context, String appId)
    {
        Intent intent = new Intent(context, GameDetailServicesActivity.class);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Read before super.onCreate so appId is already set if the base class's setup calls
        // createPresenter or getAppId; it is null when the extra is absent.
        appId = getIntent().getStringExtra("appId");
        super.onCreate(savedInstanceState);

        setTitleText("开服信息列表");
    }

    @Override
    public String getEmptyText()
    {
        return "暂无开服信息";
    }

    @Override
    protected GameDetailServicesAdapter createAdapter()
    {
        return new GameDetailServicesAdapter();
    }

    @Override
    public GameDetailServicesPresenter createPresenter()
    {
        return new GameDetailServicesPresenter(this);
    }

    @Override
    public String getAppId()
    {
        return appId;
    }
}
