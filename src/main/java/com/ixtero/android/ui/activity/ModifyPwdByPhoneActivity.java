/*
 * Lets the signed-in user set a new password after confirming an SMS verification code. onCreate
 * wires three click targets into onClick. Tapping the code label starts a CountdownPresenter
 * request, and its callbacks (onStarted, updateCountdown, onFinished, onFailed) control the
 * label's text and whether it is enabled. Submitting checks the code and the password length,
 * stops any running countdown, and passes the values to the ResetPasswordPresenter from
 * createPresenter. That presenter answers through onResetSucceeded or onResetFailed. The countdown
 * helper exists only after the first code request and is released in onDestroy.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;

import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

import app.binding.ActivityModifyPwdBinding;

import app.presenter.ResetPasswordPresenter;
import app.presenter.CountdownPresenter;

/**
 * 通过手机修改密码
 */
public class ModifyPwdByPhoneActivity extends BaseBindingTitleActivity<ActivityModifyPwdBinding, ResetPasswordPresenter> implements View.OnClickListener, ResetPasswordPresenter.ResetPasswordView, CountdownPresenter.CountdownView {

    private TextView tvUsername;
    private TextView tvGetCode;
    private ImageButton ivTogglePwd;
    private EditText etCode;
    private EditText etPwd;
    private Button btnOk;
    /**
     * Null until the code label is first tapped, and replaced with a new instance on every tap.
     * Submit and onDestroy both null-check it, because a user can submit a typed code without ever
     * requesting one here.
     */
    private CountdownPresenter smsCodeHelper;

    @Override
    protected ActivityModifyPwdBinding createBinding() {
        return ActivityModifyPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleTextWithGravity("修改密码", Gravity.LEFT);
        tvUsername = findViewById(R.id.tv_username);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPwd = findViewById(R.id.et_pwd);
        btnOk = findViewById(R.id.btn_ok);
        ivTogglePwd = findViewById(R.id.iv_toggle_pwd);

        tvGetCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ivTogglePwd.setOnClickListener(this);

        String userName = UserSession.getUserName();
        // Shows the session's user name, which is also the name sent with the code request and the
        // reset request.
        tvUsername.setText(String.format("账号：%s", userName));

        //初始为隐藏密码
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Corner radii are given in dp and converted to pixels, so the rounding looks the same on
        // every screen density.
        binding.inputContainer.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dpToPx(10.0F)));
        binding.actionButton.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dpToPx(22.5f)));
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
    public void updateCountdown(int countdownSeconds) {
        // Disabled again on every tick so the label cannot be tapped mid-countdown. Only
        // onFinished and onFailed re-enable it.
        tvGetCode.setEnabled(false);
        tvGetCode.setText(countdownSeconds + "s");
    }

    @Override
    public void onFinished() {
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");
    }

    @Override
    public void onFailed(String message) {
        //错误提示
        tvGetCode.setEnabled(true);
        // Re-enables the label so the user can retry, but leaves its text as it was.
        ToastUtils.show(message);
    }

    @Override
    public void onStarted() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }


    @Override
    public void onClick(View view) {
        if (view == tvGetCode) {
            //获取手机验证码
            String userName = UserSession.getUserName();
            String token = UserSession.getToken();
            // Disabled before the request is queued so a quick double tap cannot send two
            // requests. It stays disabled until a countdown callback re-enables it.
            tvGetCode.setEnabled(false);
            // Each tap builds a fresh helper, and the field keeps only the latest one, which is
            // the one reset on submit and destroyed in onDestroy.
            smsCodeHelper = new CountdownPresenter(this);
            smsCodeHelper.queueVerifyRequest(userName, token, userName, 2);
            hideKeyboard();
        } else if (view == btnOk) {
            String pwd = etPwd.getText().toString();
            String code = etCode.getText().toString();
            // The code is checked before the password, so an empty code is reported even when the
            // password is also invalid.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
                return;
            }

            // Accepts 4 to 20 characters inclusive. For example, "abc" (3) is rejected, a
            // 20-character password passes, and a 21-character one is rejected.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                showToast("请输入4-20位密码");
                return;
            }
            String userName = UserSession.getUserName();
            if (smsCodeHelper != null) {
                smsCodeHelper.resetCountdown();
            }
            // The outcome comes back asynchronously through onResetSucceeded or onResetFailed.
            presenter.resetPassword(userName, pwd, code);
            hideKeyboard();
        } else if (view == ivTogglePwd) {
            // Visible mode is recognised only by this exact value, which is what the else branch
            // sets. Hidden mode uses the password variation and never matches, so the next tap
            // switches to visible. If either branch's flags change, this test must change with it.
            if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                //明文
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // This icon marks the hidden state, and the else branch sets the matching visible
                // icon.
                ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide2);
            } else {
                //暗文
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show2);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because the helper is created only after a code has been requested.
        if (smsCodeHelper != null) {
            smsCodeHelper.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public void onResetSucceeded(UserInfo mUser) {
        // The session user is replaced only when the reset returns a user. The toast and finish
        // happen in either case.
        if (mUser != null) {
            UserSession.setUser(mUser);
        }
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void onResetFailed(String msg) {
        ToastUtils.show(msg);
    }

}
