/*
 * Read-only screen that shows one rebate application record. onCreate reads the RebateRecordInfo
 * from the "KEY_DATA" extra through beforePresenterCreate, makes the title service icon open a
 * ServiceDialog, and then fills ten text views in initViews. createPresenter returns null, so this
 * screen runs without a presenter.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import widget.ServiceDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.RebateRecordInfo;

import app.config.UserSession;
import app.presenter.RebatePresenter;

public class ApplyDetailActivity extends BaseTitleActivity {
    private TextView gameNameView;
    private TextView accountView;
    private TextView serverView;
    private TextView roleNameView;
    private TextView roleIdView;
    private TextView moneyView;
    private TextView chargeTimeView;
    private TextView applyTimeView;
    private TextView remarkView;
    private TextView innerRemarkView;
    /**
     * Null when the extra is missing; the text views then keep their layout defaults.
     */
    private RebateRecordInfo rebateRecord;

    private void initViews() {
        gameNameView = findViewById(R.id.tv_game_name);
        accountView = findViewById(R.id.tv_account);
        serverView = findViewById(R.id.tv_server);
        roleNameView = findViewById(R.id.tv_role_name);
        roleIdView = findViewById(R.id.tv_role_id);
        moneyView = findViewById(R.id.tv_money);
        chargeTimeView = findViewById(R.id.tv_charge_time);
        applyTimeView = findViewById(R.id.tv_apply_time);
        remarkView = findViewById(R.id.tv_remark);
        innerRemarkView = findViewById(R.id.tv_inner_remark);

        if (rebateRecord != null) {
            gameNameView.setText(rebateRecord.getAppName());
            // The account shown comes from the current UserSession, not from the record.
            accountView.setText(UserSession.getUserName());
            serverView.setText(rebateRecord.getServerName());
            roleNameView.setText(rebateRecord.getRoleName());
            roleIdView.setText(rebateRecord.getRole());
            // Shows the amount with "元" after it, for example 30 becomes "30元".
            moneyView.setText(rebateRecord.getMoney() + "元");
            chargeTimeView.setText(rebateRecord.getRechargeYmd());
            applyTimeView.setText(rebateRecord.getInsertTime());
            remarkView.setText(rebateRecord.getRemark());
            innerRemarkView.setText(rebateRecord.getInnerRemark());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because initViews reads rebateRecord.
        beforePresenterCreate();
        setTitleText("申请返利");
        bindClick(R.id.iv_title_service, v -> showServiceDialog(v));
        initViews();
    }

    private void showServiceDialog(View v) {
        new ServiceDialog(this).show();
    }

    @Override
    public void beforePresenterCreate() {
        rebateRecord = getIntent().getParcelableExtra("KEY_DATA");
    }

    /**
     * Returns null; this screen only displays data and makes no presenter calls.
     */
    @Override
    public RebatePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_apply_detail;
    }
}
