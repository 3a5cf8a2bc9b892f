/*
 * Lets the user choose a game role to sell for one app, whose id arrives in the "toappid" intent
 * extra. onPreCreate stores that id before the base class builds the list, and the presenter reads
 * it back through getAppId. A title-bar button opens a tip dialog with the seller notice.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.data.entity.SellRoleInfo;

import c4.AppConfig;

import o4.ActivityChoseSellRoleBinding;

import r4.SellRolePresenter;

import t4.SellRoleAdapter;

import u4.TipDialog;

public class ChoseSellRoleActivity extends BaseListActivity<SellRolePresenter, SellRoleInfo>
        implements SellRolePresenter.SellRoleView, View.OnClickListener {
    private ActivityChoseSellRoleBinding binding;
    private String appId;

    @Override
    protected View createContentView() {
        binding = ActivityChoseSellRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onPreCreate() {
        // The id read here is what getAppId returns, and it stays null if the extra is missing.
        appId = getIntent().getStringExtra("toappid");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setTitleText("选择出售角色");
        // The check skips the title button when createContentView has not produced a binding.
        if (binding != null) {
            binding.layoutTitle.tvTitleTextBtn.setText("卖家须知");
            binding.layoutTitle.tvTitleTextBtn.setVisibility(View.VISIBLE);
            binding.layoutTitle.tvTitleTextBtn.setOnClickListener(this);
        }
    }

    @Override
    protected SellRoleAdapter createAdapter() {
        return new SellRoleAdapter();
    }

    @Override
    public SellRolePresenter createPresenter() {
        return new SellRolePresenter(this);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getEmptyText() {
        return "暂无角色可出售";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title_text_btn) {
            // Builds the dialog from AppConfig.appKey and a fixed type of 2, then shows "卖家须知" as
            // its message.
            TipDialog dialog = new TipDialog(this, AppConfig.appKey, 2);
            dialog.setMessage("卖家须知");
            dialog.show();
        }
    }
}
