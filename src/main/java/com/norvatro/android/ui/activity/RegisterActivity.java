/*
 * Registers a new account from a username, a password and a ticked licence checkbox. onCreate
 * builds the state helper over layoutContent, starts the password field hidden and routes every
 * clickable view to onClick, which switches on the view id. A register tap validates the inputs
 * locally and then calls the presenter. The presenter reports through showLoading, hideLoading and
 * onRegisterSuccess, and success simply closes the screen. The licence and privacy links open web
 * pages.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import m4.AgreementUrls;

import o4.RegisterBinding;

import r4.RegisterPresenter;

/**
 * 注册
 */
public class RegisterActivity extends BaseTitleActivity<RegisterPresenter> implements RegisterPresenter.RegisterView, View.OnClickListener {
    private RegisterBinding binding;
    /**
     * Null until onCreate runs; the loading callbacks assume it exists.
     */
    private CommentEmptyViewBuilder stateHelper;

    @Override
    public void hideLoading() {
        stateHelper.hide();
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    protected View createContentView() {
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onClick(View v) {
        String username, password;
        switch (v.getId()) {
            case R.id.iv_toggle_pwd:
                // The two branches set exactly the values this comparison checks: CLASS_TEXT with
                // the visible variation, or CLASS_TEXT|PASSWORD. So each tap alternates between them.
                if (binding.etPassword.getInputType() == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
                }
                break;
            case R.id.btn_register:
                username = binding.etUsername.getText().toString();
                password = binding.etPassword.getText().toString();
                String errorMsg = null;
                // Lengths 4 to 20 inclusive pass, e.g. a 3-character username gets the account
                // message; only the first failing rule is shown, checked as username, then
                // password, then checkbox.
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 20) {
                    errorMsg = "请输入4-20位数字/字母账号";
                } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    errorMsg = "请输入4-20位数字/字母密码";
                } else if (!binding.cbLicence.isChecked()) {
                    errorMsg = "请勾选同意《用户协议和隐私协议》";
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    showToast(errorMsg);
                    return;
                }
                getPresenter().register(username, password);
                hideKeyboard();
                break;
            case R.id.cb_licence:
                // The button's enabled state follows the checkbox after each tap; before the first
                // tap this code leaves it unchanged.
                binding.btnRegister.setEnabled(binding.cbLicence.isChecked());
                break;
            case R.id.tv_register_licence:
                AppRouter.openWebPage(AgreementUrls.getLicenceUrl());
                break;
            case R.id.tv_register_privacy:
                AppRouter.openWebPage(AgreementUrls.getPrivacyUrl());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号注册");
        stateHelper = new CommentEmptyViewBuilder(binding.layoutContent);
        // Starting from the hidden password type means the first tap on the toggle shows the
        // password.
        binding.etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        binding.tvRegisterLicence.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);
        binding.cbLicence.setOnClickListener(this);
    }
}
