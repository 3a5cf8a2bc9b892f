/*
 * Collects an account name and password, checks both lengths and the agreement checkbox, then
 * passes the credentials to LoginPresenter3.loginByPassword. The presenter drives showLoading, and
 * then either onLoginFailed, which drops the overlay, or onLoginSucceeded, which closes the
 * screen. The same click handler also toggles password visibility and opens the licence and
 * privacy pages. It also ties the register button's enabled state to the checkbox.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import api.AgreementUrls;

import app.binding.RegisterBinding;

import app.presenter.LoginPresenter3;

public class RegisterActivity extends BaseTitleActivity<LoginPresenter3> implements LoginPresenter3.LoginView, View.OnClickListener {

    private RegisterBinding binding;
    private LoadingHelper loader;

    @Override
    protected View createContentView() {
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // A switch on R ids compiles only where those ids are constant values.
        switch (v.getId()) {
            case R.id.iv_toggle_pwd:
                // The toggle matches only 0x91; any other input type, including 129 set in
                // onCreate, is treated as hidden and switched to 0x91.
                if (binding.passwordInput.getInputType() == 0x91) {
                    binding.passwordInput.setInputType(129);
                    binding.togglePwdView.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    binding.passwordInput.setInputType(0x91);
                    binding.togglePwdView.setImageResource(R.drawable.app_ic_pwd_show);
                }
                break;
            case R.id.btn_register:
                String username = binding.usernameInput.getText().toString();
                String password = binding.passwordInput.getText().toString();
                // Length is counted in chars and both bounds are inclusive: lengths 4 and 20 pass,
                // 3 and 21 fail. Only length is checked, whatever characters are used.
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 20) {
                    showToast("请输入4-20位数字/字母账号");
                } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    showToast("请输入4-20位数字/字母密码");
                } else if (!binding.licenceCheckBox.isChecked()) {
                    showToast("请勾选同意《用户协议和隐私协议》");
                } else {
                    getPresenter().loginByPassword(username, password);
                    hideKeyboard();
                }
                break;
            case R.id.tv_register_licence:
                JumpHelper.openUrlLink(AgreementUrls.getLicenseUrl());
                break;
            case R.id.tv_register_privacy:
                JumpHelper.openUrlLink(AgreementUrls.getPrivacyUrl());
                break;
            case R.id.cb_licence:
                // Each checkbox click copies its state to the button. Nothing here sets the
                // button's starting state, so the layout decides it.
                binding.registerButton.setEnabled(binding.licenceCheckBox.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号注册");
        // binding is used here, so createContentView must have run by this point.
        loader = new LoadingHelper(binding.container);
        // Starts in the 129 state, which the toggle treats as hidden.
        binding.passwordInput.setInputType(129);
        binding.togglePwdView.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.licenceLink.setOnClickListener(this);
        binding.privacyLink.setOnClickListener(this);
        binding.licenceCheckBox.setOnClickListener(this);
    }

    @Override
    public void onLoginFailed() {
        // Hides the overlay so that the form can be used again.
        loader.hide();
    }

    @Override
    public void onLoginSucceeded() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public void showLoading() {
        loader.show();
    }

    @Override
    public LoginPresenter3 createPresenter() {
        return new LoginPresenter3(this);
    }
}
