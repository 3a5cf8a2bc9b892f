/*
 * Lets the user file a rebate application for a game whose RebateInfo arrives in the Intent under
 * "KEY_DATA". initViews pre-fills read-only fields: game name, session username, charge time,
 * today's date as the apply date, and the amount detail. Server, role name, role ID and remark are
 * left for the user to type. On submit, onClick copies those inputs and the app ID into a new
 * RebateRecordInfo and passes it, with the rebate's date, to RebatePresenter.submitRebate. The
 * presenter reports back through showLoading, hideLoading and onApplySuccess; onApplySuccess
 * broadcasts a success action and closes the screen.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.RebateInfo;
import com.norvatro.android.data.entity.RebateRecordInfo;

import d4.CommentEmptyViewBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;

import r4.RebatePresenter;

import u4.RebateHelpDialog;

import v5.BroadcastUtils;
import v5.ToastUtils;

/**
 * 申请返利
 */
public class ApplyRebateActivity extends BaseTitleActivity<RebatePresenter> implements RebatePresenter.View, View.OnClickListener {

    // data
    private RebateInfo rebateInfo;

    // view
    private CommentEmptyViewBuilder loadingHelper;
    private ScrollView scrollView;
    private TextView tvGameName;
    private TextView tvAccount;
    private EditText etServer;
    private EditText etRoleName;
    private EditText etRoleId;
    private TextView tvMoney;
    private TextView tvChargeTime;
    private TextView tvApplyTime;
    private EditText etRemark;
    private Button btnSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_apply_rebate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the RebateInfo before initViews, which uses it to pre-fill the form.
        onPreCreate();
        setTitleText("");
        bindClick(R.id.iv_title_service, this::onServiceClick);
        initViews();
    }

    @Override
    public void onPreCreate() {
        Intent intent = getIntent();
        // With no Intent, rebateInfo stays null and initViews skips all pre-filling.
        if (intent != null) {
            rebateInfo = intent.getParcelableExtra("KEY_DATA");
        }
    }

    private void initViews() {
        scrollView = findViewById(R.id.scrollview);
        tvGameName = findViewById(R.id.tv_game_name);
        tvAccount = findViewById(R.id.tv_account);
        etServer = findViewById(R.id.et_server);
        etRoleName = findViewById(R.id.et_role_name);
        etRoleId = findViewById(R.id.et_role_id);
        tvMoney = findViewById(R.id.tv_money);
        tvChargeTime = findViewById(R.id.tv_charge_time);
        tvApplyTime = findViewById(R.id.tv_apply_time);
        etRemark = findViewById(R.id.et_remark);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        // showLoading and hideLoading forward to this helper, so it must exist before the
        // presenter reports progress.
        loadingHelper = new CommentEmptyViewBuilder(scrollView);

        if (rebateInfo != null) {
            tvGameName.setText(rebateInfo.getAppName());
            tvAccount.setText(UserSession.getUsername());
            tvChargeTime.setText(rebateInfo.getUpdateTime());
            // The apply date is the device's current date, written as four-digit year, month and
            // day joined by hyphens.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tvApplyTime.setText(format.format(new Date()));
            tvMoney.setText(rebateInfo.getDetail());
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingHelper.hideLoading();
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button registers this listener in initViews.
        if (v == btnSubmit) {
            RebateRecordInfo info = new RebateRecordInfo();
            // The app ID comes from the launching RebateInfo. The user's text inputs fill the
            // remaining fields, while the rebate's date travels to the presenter separately.
            info.setAppId(rebateInfo.getAppId());
            info.setServerName(etServer.getText().toString());
            info.setRoleName(etRoleName.getText().toString());
            info.setRole(etRoleId.getText().toString());
            info.setRemark(etRemark.getText().toString());

            // Any remark of 500 or more characters is rejected. A 499-character remark passes, but
            // a 500-character one shows the toast, moves focus to the remark field and sends
            // nothing.
            if (info.getRemark().length() >= 500) {
                ToastUtils.show("备注内容不能多于500字");
                etRemark.requestFocus();
                return;
            }
            presenter.submitRebate(rebateInfo.getDate(), info);
        }
    }

    @Override
    public void onApplySuccess() {
        loadingHelper.hideLoading();
        showToast("");
        // Announces the new application through BroadcastUtils so receivers of this action can
        // react. The screen then closes.
        BroadcastUtils.send(new Intent("com.norvatro.android.APPLY_REBATE_SUCCESS"));
        finish();
    }

    //===========================================================================================
    // 客服
    //===========================================================================================

    private void onServiceClick(View view) {
        // Opens the same help dialog that the rebate detail screen's service icon shows.
        RebateHelpDialog dialog = new RebateHelpDialog(this);
        dialog.show();
    }
}
