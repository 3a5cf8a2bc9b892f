/*
 * Real-name registration screen. On create it asks IdentityCollectPresenter for existing identity
 * data; if onIdentityLoaded reports some, both fields are filled and locked. Submitting checks
 * that name and ID number are non-empty, then sends them with the session's username and token.
 * Success shows a toast, broadcasts ACTION_USERINFO_CHANGED and closes. The "intent_key_can_close"
 * extra controls leaving: 0 shows the back button, while 1 hides it and, when a tip is configured,
 * turns back presses into that tip.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import config.AppState;
import config.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.ui.widget.button.AlphaButton;

import helper.CommentEmptyViewBuilder;

import presenter.IdentityCollectPresenter;

import utils.BroadcastUtils;
import utils.ToastUtils;

/**
 * 实名登记
 */
public class IdentityCollectNewActivity extends BaseTitleActivity<IdentityCollectPresenter> implements IdentityCollectPresenter.IdentityCallback, View.OnClickListener {

    /**
     * Read from the "intent_key_can_close" extra; 0, the default, allows going back, and 1 locks
     * the screen as onBackPressed describes.
     */
    private int closeable = 0;
    private EditText nameInput;
    private EditText cardInput;
    private TextView usernameView;
    private ScrollView scrollView;
    private AlphaButton submitButton;
    private CommentEmptyViewBuilder loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_identity_collect_new;
    }

    @Override
    public void onSubmitSuccess(int code, String msg) {
        ToastUtils.show("已提交实名认证信息");
        //发广播：用来实名认证成功后状态刷新
        BroadcastUtils.send(new Intent("com.norvatro.android.ACTION_USERINFO_CHANGED"));
        finish();
    }

    @Override
    public void onIdentityLoaded(String realName, String idCard) {
        // Existing data means the identity is already registered, so both inputs and the submit
        // button are locked and the button text reports that state.
        loadingDialog.hide();
        nameInput.setText(realName);
        cardInput.setText(idCard);
        nameInput.setEnabled(false);
        cardInput.setEnabled(false);
        submitButton.setEnabled(false);
        submitButton.setText("已实名认证");
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onRequestFailed(String error) {
        // Shared failure path for loading and submitting: stops the loading indicator and shows
        // the error text.
        loadingDialog.hide();
        ToastUtils.show(error);
    }

    @Override
    public IdentityCollectPresenter createPresenter() {
        return new IdentityCollectPresenter(this);
    }

    @Override
    public void onRequestStart() {
        loadingDialog.showLoading();
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed only when closeable is 1, the config exists and its after-login tip is
        // non-empty; in every other case the normal back behaviour runs.
        if (closeable == 1 && AppState.idConfigInfo != null && !TextUtils.isEmpty(AppState.idConfigInfo.getRealNameAuthLoginAfterTip())) {
            ToastUtils.show(AppState.idConfigInfo.getRealNameAuthLoginAfterTip());
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            String name = nameInput.getText().toString();
            String card = cardInput.getText().toString();
            // The name is checked before the ID number, so only the first empty field is reported.
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("姓名不能为空");
            } else if (TextUtils.isEmpty(card)) {
                ToastUtils.show("身份证号码不能为空");
            } else {
                String account = UserSession.getUserName();
                String token = UserSession.getToken();
                presenter.submitIdentity(account, token, name, card);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            closeable = getIntent().getIntExtra("intent_key_can_close", 0);
        }
        // The back button is visible only for closeable 0 and hidden for any other value.
        backButton.setVisibility((closeable == 0) ? View.VISIBLE : View.GONE);
        setTitleText("实名认证");
        scrollView = findViewById(R.id.scrollview);
        usernameView = findViewById(R.id.tv_username);
        nameInput = findViewById(R.id.et_username);
        cardInput = findViewById(R.id.et_card);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        presenter.loadIdentityInfo();
        usernameView.setText("账号：" + UserSession.getUserName());
        // The loading overlay covers the scroll view and is driven by onRequestStart,
        // onRequestFailed and onIdentityLoaded.
        loadingDialog = new CommentEmptyViewBuilder(scrollView);
    }


}
