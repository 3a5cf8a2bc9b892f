/*
 * Password reset screen: the user enters a phone number, requests an SMS code, then submits the
 * code together with a new password. SmsCodeCountdown is created lazily on the first code request
 * and is reused afterwards. It drives the get-code button through onCountdownTick and
 * onCountdownFinished. The countdown is cancelled on submit and in onDestroy. submitReset
 * validates the inputs before calling FindPwdPresenter.resetPassword. On success the screen
 * finishes and opens the login page with the phone number filled in.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import o4.FindPwdBinding;

import r4.FindPwdPresenter;
import r4.SmsCodeCountdown;

import v5.ToastUtils;

public class FindPwdActivity extends BaseTitleActivity<FindPwdPresenter>
        implements SmsCodeCountdown.SmsCodeCallback, FindPwdPresenter.FindPwdView, View.OnClickListener {
    private FindPwdBinding binding;
    private SmsCodeCountdown codePresenter;
    private CommentEmptyViewBuilder stateHelper;

    /**
     * Static and taking a View, so it can be passed to bindClick as a method reference without
     * capturing the activity.
     */
    private static void onServiceClick(View v) {
        AppRouter.openCustomerService();
    }

    private void submitReset() {
        String phone = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        String pwd = binding.etPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast3("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast3("请输入短信验证码");
            return;
        }
        // Only the length is checked, and the range 4 to 20 is inclusive: "abc" is rejected,
        // "abcd" is accepted, and a 21-character password is rejected.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
            showToast3("请输入4-20位新密码");
            return;
        }
        // Stops any running countdown before the reset request is sent, so no further ticks update
        // the button.
        if (codePresenter != null) {
            codePresenter.cancel();
        }
        getPresenter().resetPassword(phone, code, pwd);
        hideKeyboard();
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    public void onCountdownFinished() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void hideLoading() {
        stateHelper.hide();
    }


    @Override
    protected View createContentView() {
        binding = FindPwdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public FindPwdPresenter createPresenter() {
        return new FindPwdPresenter(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_get_code) {
            String phone = binding.etPhone.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast3("请输入手机号");
                return;
            }
            // A single countdown instance is reused across repeated taps; the phone number is only
            // checked for being non-empty.
            if (codePresenter == null) {
                codePresenter = new SmsCodeCountdown(this);
            }
            codePresenter.sendCode("", "", phone, 2);
            return;
        }
        if (id == R.id.iv_toggle_pwd) {
            // Visibility is detected by exact equality with the visible-password input type; any
            // other type counts as hidden, so a tap on a hidden field makes it visible.
            final boolean isShow = binding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            if (isShow) {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
            // 光标移到末尾
            if (!TextUtils.isEmpty(binding.etPwd.getText())) {
                // Changing the input type can move the cursor, so it is put back at the end of any
                // existing text.
                binding.etPwd.setSelection(binding.etPwd.getText().toString().length());
            }
            return;
        }
        if (id == R.id.btn_submit) {
            submitReset();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("忘记密码");
        bindClick(R.id.iv_title_service, FindPwdActivity::onServiceClick);
        // Created after super.onCreate, and showLoading and hideLoading depend on it being set.
        stateHelper = new CommentEmptyViewBuilder(binding.layoutContent);
        binding.tvGetCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.ivTogglePwd.setOnClickListener(this);
    }

    @Override
    public void onResetSuccess(String phone) {
        // Finishes first, then opens the login page with the phone number, so this screen does not
        // stay behind the login page.
        finish();
        AppRouter.openLoginWithPhone(phone);
    }

    @Override
    public void showToast2(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Each tick disables the button and shows the remaining seconds, for example 59 becomes
        // "59s"; onCountdownFinished enables it again.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(seconds + "s");
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating views after the activity is destroyed.
        if (codePresenter != null) {
            codePresenter.cancel();
        }
        super.onDestroy();
    }
}
