/*
 * Deprecated form for applying for a rebate on one RebateInfo passed in the "KEY_DATA" extra.
 * initViews shows the game, account, charge time, today's date and detail text, and leaves server,
 * role name, role id and remark for the user to fill in. Submitting builds a RebateRecordInfo from
 * the app id and those four inputs and passes it, together with rebateInfo.getDate(), to
 * RebatePresenter.submitRebate. The presenter reports back through showLoading, onLoadFinish or
 * onSubmitSuccess. On success the screen sends the APPLY_REBATE_SUCCESS broadcast and closes.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import widget.ServiceDialog;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.RebateInfo;
import com.ixtero.android.data.entity.RebateRecordInfo;

import app.config.UserSession;
import app.dialog.LoadingHelper;
import app.presenter.RebatePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.BroadcastUtils;
import util.ToastUtils;

@Deprecated
public class ApplyRebateActivity extends BaseTitleActivity<RebatePresenter> implements
        RebatePresenter.RebateView, View.OnClickListener {
    /**
     * Created in initViews on top of the scroll view, which happens during onCreate.
     */
    private LoadingHelper loadingHelper;
    private ScrollView contentScrollView;
    private TextView gameNameView;
    private TextView accountView;
    private EditText serverEdit;
    private EditText roleNameEdit;
    private EditText roleIdEdit;
    private TextView moneyView;
    private TextView chargeTimeView;
    private TextView applyTimeView;
    private EditText remarkEdit;
    private Button submitButton;
    /**
     * Set in beforePresenterCreate. When it is absent, the header fields keep their layout
     * defaults.
     */
    private RebateInfo rebateInfo;

    private void initViews() {
        contentScrollView = findViewById(R.id.scrollview);
        gameNameView = findViewById(R.id.tv_game_name);
        accountView = findViewById(R.id.tv_account);
        serverEdit = findViewById(R.id.et_server);
        roleNameEdit = findViewById(R.id.et_role_name);
        roleIdEdit = findViewById(R.id.et_role_id);
        moneyView = findViewById(R.id.tv_money);
        chargeTimeView = findViewById(R.id.tv_charge_time);
        applyTimeView = findViewById(R.id.tv_apply_time);
        remarkEdit = findViewById(R.id.et_remark);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        loadingHelper = new LoadingHelper(contentScrollView);

        if (rebateInfo != null) {
            gameNameView.setText(rebateInfo.getAppName());
            accountView.setText(UserSession.getUserName());
            chargeTimeView.setText(rebateInfo.getUpdateTime());
            // The apply date is the device's current date at screen open, in year-month-day form
            // with zero-padded month and day; it is only displayed and never put into the
            // submitted record.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd");
            applyTimeView.setText(simpleDateFormat.format(new Date()));
            // The amount field shows rebateInfo's detail text, not a numeric value.
            moneyView.setText(rebateInfo.getDetail());
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void onLoadFinish() {
        // Only hides the loading view; no message is shown here.
        loadingHelper.hide();
    }

    @Override
    public void onSubmitSuccess() {
        loadingHelper.hide();
        showToast("提交成功");
        // Sends the broadcast through BroadcastUtils before finish(), so it goes out while this
        // screen is still open.
        BroadcastUtils.send(new Intent("com.ixtero.android.APPLY_REBATE_SUCCESS"));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, because submitButton is the only view that uses this listener.
        if (v == submitButton) {
            RebateRecordInfo rebateRecordInfo = new RebateRecordInfo();
            rebateRecordInfo.setAppId(rebateInfo.getAppId());
            rebateRecordInfo.setServerName(serverEdit.getText().toString());
            rebateRecordInfo.setRoleName(roleNameEdit.getText().toString());
            rebateRecordInfo.setRole(roleIdEdit.getText().toString());
            rebateRecordInfo.setRemark(remarkEdit.getText().toString());
            // Any remark of 500 characters or more is rejected, so at most 499 pass. For example,
            // a 500-character remark shows the toast, moves focus to the remark field and sends
            // nothing. The other fields are not checked for empty input.
            if (rebateRecordInfo.getRemark().length() >= 500) {
                ToastUtils.show("备注内容不能多于500字");
                remarkEdit.requestFocus();
                return;
            }
            presenter.submitRebate(rebateInfo.getDate(), rebateRecordInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews, because initViews reads rebateInfo.
        beforePresenterCreate();
        setTitleText("申请返利");
        bindClick(R.id.iv_title_service, (v) -> showServiceDialog(v));
        initViews();
    }

    @Override
    public void beforePresenterCreate() {
        Intent intent = getIntent();
        // Guards against a null intent; a missing extra leaves rebateInfo null.
        if (intent != null) {
            rebateInfo = intent.getParcelableExtra("KEY_DATA");
        }
    }

    private void showServiceDialog(View v) {
        new ServiceDialog(this).show();
    }

    @Override
    public RebatePresenter createPresenter() {
        return new RebatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_apply_rebate;
    }
}
