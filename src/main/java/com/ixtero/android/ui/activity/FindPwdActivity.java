/*
 * Resets an account password from a phone number, an SMS code and a new password. The code button
 * checks the phone and then starts a CountdownPresenter request; that presenter reports back
 * through onStarted, updateCountdown and onFinished, which lock and unlock the button. Submit
 * validates all three fields, stops any countdown, and calls ResetPasswordPresenter2. On success
 * the screen closes and the login screen opens with the phone number. The eye icon switches the
 * password field between hidden and visible text.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;

import app.binding.FindPwdBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.CountdownPresenter;
import app.presenter.ResetPasswordPresenter2;

import util.ToastUtils;

/**
 * 忘记密码页面
 * - 手机号、短信验证码、新密码、提交按钮
 * - 小眼睛按钮切换密码输入可见性
 * - 提交成功后跳转至登录，并传递手机号
 */


public class FindPwdActivity extends BaseTitleActivity<ResetPasswordPresenter2>
        implements CountdownPresenter.CountdownView, ResetPasswordPresenter2.ResetPasswordView, View.OnClickListener {


    private LoadingHelper stateView;
    private CountdownPresenter codePresenter;

   /**
    * Set only in createContentView; every other method dereferences it.
    */
   private FindPwdBinding binding;

    @Override
    protected View createContentView() {
       binding=FindPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("\u5fd8\u8bb0\u5bc6\u7801");
        // A static method reference, so the service-center click keeps no reference to this
        // activity.
        bindClick(R.id.iv_title_service,FindPwdActivity::onServiceClick);
        stateView = new LoadingHelper(binding.rootContainer);
        initViews();
    }

    @Override
    public ResetPasswordPresenter2 createPresenter() {
        return new ResetPasswordPresenter2(this);
    }

    private void initViews() {
        binding.tvGetCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.ivTogglePwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_get_code) {
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                return;
            }

            // Created lazily on the first code request and reused afterwards. Until then it stays
            // null, which is why submitReset checks it.
            if (codePresenter == null) {
                codePresenter = new CountdownPresenter(this);
            }
            // The two empty strings and the 2 are passed through as they are. Only the phone
            // number comes from the form.
            codePresenter.queueVerifyRequest("", "", phone, 2);

        } else if (id == R.id.btn_submit) {
            submitReset();

        } else if (id == R.id.iv_toggle_pwd) {
            // The visible state is detected by exact equality with the text class combined with the
            // VISIBLE_PASSWORD variation. The else branch must keep setting exactly that value, or this check stops
            // matching.
            if (binding.etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text. This is skipped when the field is empty.
            if (!TextUtils.isEmpty(binding.etPassword.getText())) {
                binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
            }
        }
    }


    /**
     * 提交重置密码
     */
    private void submitReset() {
        final String phone = binding.etPhone.getText().toString();
        final String code = binding.etCode.getText().toString();
        String password = binding.etPassword.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801");
            return;
        }
        // Length must be between 4 and 20 inclusive. For example, "abc" (3) is rejected, and 4 or
        // 20 characters pass.
        if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
            showToast("\u8bf7\u8f93\u51654-20\u4f4d\u65b0\u5bc6\u7801");
            return;
        }
        // Stops the countdown only if a code was requested on this screen; codePresenter is still
        // null otherwise.
        if (codePresenter != null) codePresenter.resetCountdown();
        getPresenter().resetPassword(phone, code, password);
        hideKeyboard();
    }

    @Override
    public void updateCountdown(int seconds) {
        // Called once per countdown tick. The button stays disabled and shows the remaining
        // seconds, for example "42s".
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(seconds + "s");
    }


    @Override
    public void onFinished() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText("\u91cd\u65b0\u83b7\u53d6");
    }

    @Override
    public void onPasswordReset(String phone) {
        // Finishes first, so the login screen opened next replaces this one with the phone number
        // already known.
        finish();
        JumpHelper.openLogin(phone);
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading() {
        stateView.show();
    }

    @Override
    public void hideLoading() {
        stateView.hide();
    }

    @Override
    public void onStarted() {
        ToastUtils.show("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }

    private static void onServiceClick(View view) {
        JumpHelper.openServiceCenter();
    }
}
