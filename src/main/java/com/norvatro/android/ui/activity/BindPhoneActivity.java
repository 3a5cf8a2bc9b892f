/*
 * Binds a phone number to the current account in two steps: request an SMS code, then submit the
 * phone and the code. A get-code tap creates a SmsCodeCountdown that sends the request and calls
 * back onCodeSent, updateCountdown and resetCodeButton, which drive the button's label and enabled
 * state. A bind tap passes the session username and token, with the phone and code, to
 * BindPhonePresenter. Success saves the returned user info, broadcasts a user-info-changed action
 * and closes the screen, while a failure hides the loading view and toasts the message. onDestroy
 * cancels any countdown still running.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;
import com.norvatro.android.ui.widget.button.AlphaButton;

import d4.CommentEmptyViewBuilder;

import r4.BindPhonePresenter;
import r4.SmsCodeCountdown;

import v5.BroadcastUtils;
import v5.ToastUtils;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseTitleActivity<BindPhonePresenter> implements View.OnClickListener, SmsCodeCountdown.SmsCodeCallback, BindPhonePresenter.View {
    private CommentEmptyViewBuilder loadingHelper;
    private ScrollView scrollView;
    private TextView tvUsername;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private AlphaButton btnBindPhone;
    private SmsCodeCountdown codeSender;

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        scrollView = findViewById(R.id.scrollview);
        tvUsername = findViewById(R.id.tv_username);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        btnBindPhone = findViewById(R.id.btn_bind_phone);
        tvGetCode.setOnClickListener(this);
        btnBindPhone.setOnClickListener(this);

        // String concatenation turns a null username into the text "null" rather than throwing.
        tvUsername.setText("" + UserSession.getUsername());

        // Wraps the scroll view so showLoading and onRequestFailed can show and hide a loading
        // state over the form.
        loadingHelper = new CommentEmptyViewBuilder(scrollView);
    }

    @Override
    public void onClick(View v) {
        if (v == tvGetCode) {
            String phone = etPhone.getText().toString();
            // The phone is only checked for emptiness; any non-empty text is sent as is.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            String username = UserSession.getUsername();
            String token = UserSession.getToken();
            // Each tap replaces codeSender with a new countdown. onDestroy cancels only the latest
            // one.
            codeSender = new SmsCodeCountdown(this);
            codeSender.send(username, token, phone, 4);

        } else if (v == btnBindPhone) {
            String phone = etPhone.getText().toString();
            String code = etCode.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入手机号");
                return;
            }
            // Both fields must be non-empty before the presenter is called, with the phone checked
            // first.
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入手机验证码");
                return;
            }
            String username = UserSession.getUsername();
            String token = UserSession.getToken();
            presenter.bindPhone(username, token, phone, code);
        } else {
            // Clicks from other views return here and skip hideKeyboard; only the two handled taps
            // reach it.
            return;
        }
        hideKeyboard();
    }

    //===========================================================================================
    // SmsCodeCountdown.SmsCodeCallback
    //===========================================================================================

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void updateCountdown(int time) {
        // The button stays disabled for the whole countdown, which blocks repeat requests until
        // resetCodeButton runs.
        tvGetCode.setEnabled(false);
        tvGetCode.setText(time + "");
    }

    @Override
    public void resetCodeButton() {
        tvGetCode.setEnabled(true);
        tvGetCode.setText("");
    }

    //===========================================================================================
    // BindPhonePresenter.View
    //===========================================================================================

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // A null userInfo still counts as success but leaves the stored session and listeners
        // untouched.
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo);
            // Tells receivers of this action that the stored user info now includes the bound
            // phone.
            BroadcastUtils.send(new Intent("com.norvatro.android.ACTION_USERINFO_CHANGED"));
        }
        ToastUtils.show("手机号绑定成功");
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        // Hides the loading state so the user can correct the input and try again.
        loadingHelper.hideLoading();
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested. Otherwise the countdown is stopped before the
        // activity is torn down.
        if (codeSender != null) {
            codeSender.cancel();
        }
        super.onDestroy();
    }
}
