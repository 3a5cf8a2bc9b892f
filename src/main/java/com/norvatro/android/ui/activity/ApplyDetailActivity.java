/*
 * Shows one rebate application record, read-only, passed in the launching Intent under "KEY_DATA".
 * onCreate loads the record, binds the title bar's service icon to a help dialog, then looks up
 * the text views and fills them from the record. The account row is the exception: it comes from
 * the current UserSession rather than from the record. No presenter is built, so this screen does
 * no loading or submitting of its own.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.RebateRecordInfo;

import r4.RebatePresenter;

import u4.RebateHelpDialog;

public class ApplyDetailActivity extends BaseTitleActivity {
    // data
    private RebateRecordInfo rebateRecord;

    // view
    private TextView tvGameName;
    private TextView tvAccount;
    private TextView tvServer;
    private TextView tvRoleName;
    private TextView tvRoleId;
    private TextView tvMoney;
    private TextView tvChargeTime;
    private TextView tvApplyTime;
    private TextView tvRemark;
    private TextView tvInnerRemark;

    @Override
    public RebatePresenter createPresenter() {
        // Returning null leaves this screen without a presenter, and nothing in this class calls
        // one.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_apply_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record must be read before showInfo runs, because showInfo fills the views only when
        // it is non-null.
        onPreCreate();
        setTitleText("");
        // Tapping the title bar's service icon runs onServiceClick, which opens RebateHelpDialog.
        bindClick(R.id.iv_title_service, this::onServiceClick);
        showInfo();
    }

    @Override
    public void onPreCreate() {
        // If the extra is absent this stays null, and showInfo then leaves every text view at its
        // layout default.
        rebateRecord = getIntent().getParcelableExtra("KEY_DATA");
    }

    private void showInfo() {
        tvGameName = findViewById(R.id.tv_game_name);
        tvAccount = findViewById(R.id.tv_account);
        tvServer = findViewById(R.id.tv_server);
        tvRoleName = findViewById(R.id.tv_role_name);
        tvRoleId = findViewById(R.id.tv_role_id);
        tvMoney = findViewById(R.id.tv_money);
        tvChargeTime = findViewById(R.id.tv_charge_time);
        tvApplyTime = findViewById(R.id.tv_apply_time);
        tvRemark = findViewById(R.id.tv_remark);
        tvInnerRemark = findViewById(R.id.tv_inner_remark);

        if (rebateRecord != null) {
            tvGameName.setText(rebateRecord.getAppName());
            // The account shown is the logged-in user's name, not a field of the record.
            tvAccount.setText(UserSession.getUsername());
            tvServer.setText(rebateRecord.getServerName());
            tvRoleName.setText(rebateRecord.getRoleName());
            tvRoleId.setText(rebateRecord.getRole());
            // Concatenating with a string turns the amount into text before it reaches setText.
            tvMoney.setText(rebateRecord.getMoney() + "");
            tvChargeTime.setText(rebateRecord.getRechargeYmd());
            tvApplyTime.setText(rebateRecord.getInsertTime());
            tvRemark.setText(rebateRecord.getRemark());
            tvInnerRemark.setText(rebateRecord.getInnerRemark());
        }
    }

    //===========================================================================================
    // 客服按钮点击事件
    //===========================================================================================

    private void onServiceClick(View view) {
        RebateHelpDialog dialog = new RebateHelpDialog(this);
        dialog.show();
    }
}
