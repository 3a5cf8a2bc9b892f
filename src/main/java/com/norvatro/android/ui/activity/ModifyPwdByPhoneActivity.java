/*
 * Lets a signed-in user set a new login password by proving ownership of the account's phone with
 * an SMS code. Tapping the get-code link starts a SmsCodeCountdown for the session's user name and
 * phone; its callbacks toast the send result, show the seconds left on the link and later
 * re-enable it. Submitting checks the code and a 4-20 character password, cancels the countdown
 * and sends both to ModifyPwdByPhonePresenter, whose onError or onSuccess callbacks report the
 * result. codeSender is shared between the click handler and onDestroy so that any countdown is
 * cancelled once the screen goes away.
 */
package com.norvatro.android.ui.activity;

import account.UserSession;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;

import presenter.ModifyPwdByPhonePresenter;
import presenter.SmsCodeCountdown;

import util.ToastUtils;

/**
 * 手机验证码修改登录密码
 */
public class ModifyPwdByPhoneActivity extends BaseTitleActivity<ModifyPwdByPhonePresenter>
        implements View.OnClickListener, ModifyPwdByPhonePresenter.ModifyPwdByPhoneView,
        SmsCodeCountdown.SmsCodeCallback {
    private TextView tvUsername;
    private TextView tvGetCode;
    private EditText etCode;
    private EditText etPwd;
    private Button btnOk;
    private ImageButton ivTogglePwd;
    /**
     * Current countdown, or null before the first code request; it is replaced on each request and
     * cancelled on submit and on destroy.
     */
    private SmsCodeCountdown codeSender;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_modify_pwd_by_phone;
    }

    @Override
    public ModifyPwdByPhonePresenter createPresenter() {
        // The presenter answers through this activity's onError and onSuccess.
        return new ModifyPwdByPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap cancels any earlier countdown and builds a new one. The link is
        // disabled only once the first tick arrives.
        if (v == tvGetCode) {

            String userId = UserSession.getUserName();
            String phone = UserSession.getPhone();

            if (codeSender != null) {
                codeSender.cancel();
            }
            codeSender = new SmsCodeCountdown(this);
            // The user name is passed twice, along with the session phone; the countdown reports
            // through this activity's SmsCodeCallback methods.
            codeSender.start(userId, phone, userId, 2);

            hideKeyboard();
        } else if (v == btnOk) {

            String pwd = etPwd.getText().toString();
            String smsCode = etCode.getText().toString();
            // The SMS code is only checked for being non-empty, and it is checked before the
            // password, so a missing code wins over a bad password.
            if (TextUtils.isEmpty(smsCode)) {
                showToast3("请输入手机验证码");
                return;
            }
            // A password must be 4 to 20 characters: 3 fails, 4 and 20 pass, 21 fails.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                showToast3("请输入4-20位密码");
                return;
            }
            String userId = UserSession.getUserName();
            // The countdown is stopped before submitting; the link is not re-enabled here.
            if (codeSender != null) {
                codeSender.cancel();
            }

            mPresenter.modifyPasswordByCode(userId, pwd, smsCode);

            hideKeyboard();
        } else if (v == ivTogglePwd) {
            // The field counts as visible only when its type equals the class-text
            // visible-password type; any other value, including the masked type set in onCreate,
            // switches it to plain text.
            if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("修改密码");

        tvUsername = findViewById(R.id.tv_username);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPwd = findViewById(R.id.et_pwd);
        btnOk = findViewById(R.id.btn_ok);
        ivTogglePwd = findViewById(R.id.iv_toggle_pwd);
        tvGetCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        ivTogglePwd.setOnClickListener(this);



        String userId = UserSession.getUserName();
        // Shows the account label followed by the session user name.
        tvUsername.setText("账号：" + userId);
        
        // 初始化密码显示状态
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown before the activity is torn down.
        if (codeSender != null) {
            codeSender.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onSmsError(String msg) {
        // SMS send failures are shown as given.
        ToastUtils.show(msg);
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdownTick(int secondsLeft) {
        // Each tick keeps the link disabled and shows the remaining time, e.g. 59 gives "59s".
        tvGetCode.setEnabled(false);
        tvGetCode.setText(secondsLeft + "s");
    }

    @Override
    public void resetCodeButton() {
        // Re-enables the link with retry text so another code can be requested.
        tvGetCode.setEnabled(true);
        tvGetCode.setText("重新获取");
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // Saves the returned user info only when it is non-null, then confirms and closes.
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo);
        }
        ToastUtils.show("修改成功");
        finish();
    }
}
