/*
 * Lets the logged-in user bind a phone number. The get-code button creates a CountdownPresenter
 * that requests a verification code and drives the button text through updateCountdown and
 * onFinished. The bind button checks the phone and code fields, then sends them with the session's
 * username and token to RegisterPresenter. On success the user is stored, two change broadcasts go
 * out and the screen closes. On failure the loading overlay is hidden and the message is shown.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.BindPhoneBinding;
import app.config.UserSession;
import app.dialog.LoadingHelper;
import app.presenter.CountdownPresenter;
import app.presenter.RegisterPresenter;

import util.BroadcastUtils;
import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

/**
 * Binding Phone Activity
 */
public class BindPhoneActivity extends BaseBindingTitleActivity<BindPhoneBinding, RegisterPresenter>
        implements View.OnClickListener, CountdownPresenter.CountdownView, RegisterPresenter.RegisterView {

    private ScrollView scrollView;
    private TextView usernameView;
    private EditText phoneInput;
    private EditText codeInput;
    private TextView getCodeButton;
    private AlphaButton bindButton;
    /**
     * Replaced with a new instance on each get-code click; onDestroy stops the one held at that
     * time.
     */
    private CountdownPresenter codeTimer;

    @Override
    protected BindPhoneBinding createBinding() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextWithGravity("", Gravity.LEFT);

        scrollView = findViewById(R.id.scrollview);
        usernameView = findViewById(R.id.tv_username);
        phoneInput = findViewById(R.id.et_phone);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        bindButton = findViewById(R.id.btn_bind_phone);

        getCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        usernameView.setText(String.format("", UserSession.getUserName()));

        // White card with 10dp rounded corners behind the form.
        binding.contentLayout.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.common_white),
                        DimenUtils.dp(10.0F)));

        // Red background with a 22.5dp corner radius.
        binding.bindButtonLayout.setBackground(
                DrawableUtils.createRoundDrawable(
                        getResources().getColor(R.color.color_FF2828),
                        DimenUtils.dp(22.5f)));

        // Loading overlay shown over the scroll view. It is created last in onCreate, and
        // showLoading and onRegisterFailed rely on it.
        countdownHelper = new LoadingHelper(scrollView);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the stored fields.
        if (v == getCodeButton) {
            // Send verification code
            String phone = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                return;
            }
            String token = UserSession.getToken();
            String username = UserSession.getUserName();
            codeTimer = new CountdownPresenter(this);
            // The value 4 is passed through unchanged to CountdownPresenter.
            codeTimer.queueVerifyRequest(username, token, phone, 4);
            hideKeyboard();
        } else if (v == bindButton) {
            // Bind phone number
            String phone = phoneInput.getText().toString();
            String code = codeInput.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u624b\u673a\u9a8c\u8bc1\u7801");
                return;
            }

            String token = UserSession.getToken();
            String username = UserSession.getUserName();

            // The outcome comes back through onRegisterSucceeded or onRegisterFailed.
            presenter.registerByPhone(username, token, phone, code);
            hideKeyboard();
        }
    }

    /**
     * Assigned in onCreate; it is null before then.
     */
    private LoadingHelper countdownHelper;

    @Override
    public void showLoading() {
        countdownHelper.show();
    }

    @Override
    public void updateCountdown(int seconds) {
        // Update countdown
        getCodeButton.setEnabled(false);
        // The button stays disabled while the countdown runs and shows the remaining seconds.
        getCodeButton.setText(seconds + "");
    }

    @Override
    public void onFinished() {
        // Countdown finished
        getCodeButton.setEnabled(true);
        // The countdown has ended, so the button is enabled again for a new request.
        getCodeButton.setText("");
    }

    @Override
    public void onFailed(String message) {
        // Shows the failure message as given, with no fallback text.
        ToastUtils.show(message);
    }

    @Override
    public void onRegisterSucceeded(UserInfo userInfo) {
        // A null userInfo skips saving the user and the broadcasts, but the toast and finish still
        // happen.
        if (userInfo != null) {
            UserSession.setUser(userInfo);

            // Sends the user-info-changed and phone-binding-changed actions through
            // BroadcastUtils.
            BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
            BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USER_BIND_PHONE_CHANGED"));
        }
        ToastUtils.show("\u624b\u673a\u53f7\u7ed1\u5b9a\u6210\u529f");
        finish();
    }

    @Override
    public void onRegisterFailed(String message) {
        // Hides the overlay so the user can retry. The success path finishes instead of hiding it.
        countdownHelper.hide();
        ToastUtils.show(message);
    }

    @Override
    public void onStarted() {
        ToastUtils.show("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating views after the activity is destroyed.
        if (codeTimer != null) codeTimer.onDestroy();
    }
}
