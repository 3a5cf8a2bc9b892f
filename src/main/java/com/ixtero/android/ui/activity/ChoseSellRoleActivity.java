/*
 * Lists the game roles that can be sold for one app, with a title-bar button that opens the seller
 * rules dialog. The app id comes from the toappid intent extra and reaches SellRolePresenter
 * through getAppId.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import adapter.ChoseSellRoleAdapter;

import dialog.RuleDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListActivity;
import com.ixtero.android.data.entity.SellRoleInfo;

import app.binding.ChoseSellRoleBinding;

import app.config.RemoteConfig;

import app.presenter.SellRolePresenter;

/**
 * 选择出售游戏角色界面
 */
@Deprecated
public class ChoseSellRoleActivity extends
        BaseListActivity<SellRolePresenter, SellRoleInfo>
        implements SellRolePresenter.SellRoleView, View.OnClickListener {
    /**
     * Null when the intent has no toappid extra.
     */
    private String appId;
    private ChoseSellRoleBinding binding;

    @Override
    protected void beforePresenterCreate() {
        // Fills appId, which getAppId then hands to the presenter.
        Intent intent = getIntent();
        appId = intent.getStringExtra("toappid");
    }

    private void initUi() {
        setTitleText("选择出售角色");
        // binding is set only in createContentView; if it is still null, the rules button stays
        // hidden and has no listener.
        if (binding != null) {
            binding.titleBar.tvTitleTextBtn.setText("卖家须知");
            binding.titleBar.tvTitleTextBtn.setVisibility(View.VISIBLE);
            binding.titleBar.tvTitleTextBtn.setOnClickListener(this);
        }
    }

    /**
     * Keeps the binding so initUi can reach the title bar's text button.
     */
    @Override
    protected View createContentView() {
        binding = ChoseSellRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the title-bar button is handled; it shows RemoteConfig.sellRule under the 卖家须知
        // title.
        switch (v.getId()) {
            case R.id.tv_title_text_btn:
                // 点击卖家须知
                RuleDialog dialog = new RuleDialog(this,
                        RemoteConfig.sellRule,
                        2);
                dialog.setTitle("卖家须知");
                dialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUi runs after the base onCreate has completed.
        initUi();
    }

    @Override
    public String getEmptyText() {
        return "暂无角色可出售";
    }

    @Override
    protected ChoseSellRoleAdapter createAdapter() {
        return new ChoseSellRoleAdapter();
    }

    @Override
    public SellRolePresenter createPresenter() {
        return new SellRolePresenter(this);
    }

    /**
     * 获取APP Id
     */
    @Override
    public String getAppId() {
        return appId;
    }
}
