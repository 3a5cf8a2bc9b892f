/*
 * Moves the account's phone binding to a new number after SMS checks on both the old and the new
 * number. The screen shows the current username and phone from UserSession. Each get-code button
 * starts its own SmsCodeCountdown, which sends a code and drives that button's countdown text. The
 * bind button validates the three inputs, cancels any running countdowns and asks the presenter to
 * bind, passing both codes joined into one string. On success the stored user info is replaced, a
 * change broadcast is sent and the screen closes; errors show as toasts.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;

import d4.AppRouter;
import d4.CommentEmptyViewBuilder;

import r4.ReBindPhonePresenter;
import r4.SmsCodeCountdown;

import v5.BroadcastUtils;
import v5.ToastUtils;

public class ReBindPhoneActivity extends BaseTitleActivity<ReBindPhonePresenter> implements View.OnClickListener, ReBindPhonePresenter.ReBindPhoneView {
    /**
     * Created over the scroll view at the end of onCreate; showLoading and showError rely on it.
     */
    private CommentEmptyViewBuilder stateHelper;
    private TextView usernameView;
    private TextView phoneView;
    private EditText oldCodeInput;
    private EditText newPhoneInput;
    private EditText newCodeInput;
    private TextView getOldCodeButton;
    private TextView getNewCodeButton;
    private Button bindButton;
    /**
     * Each is null until its button is first tapped and is replaced by a new instance on every
     * later tap; submitBind and onDestroy check for null before cancelling.
     */
    private SmsCodeCountdown oldCodeCountdown;
    private SmsCodeCountdown newCodeCountdown;
    private ScrollView scrollView;
    private TextView serviceTipsView;

    /**
     * 点击了客服
     */
    private static void onServiceClick(View v) {
        AppRouter.openService();
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading();
    }

    @Override
    public void showError(String errorMsg) {
        // The loading state is hidden before the toast, so the form is usable again after a failed
        // request.
        stateHelper.hide();
        ToastUtils.show(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_rebind_phone;
    }

    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // A null result only skips the local save and the broadcast; the success toast and finish
        // still happen.
        if (userInfo != null) {
            // 绑定成功，刷新用户信息
            UserSession.saveUserInfo(userInfo);
            // Sent after the save, so anything that reacts to this action and reads UserSession
            // gets the new user info.
            Intent intent = new Intent("com.norvatro.android.ACTION_USERINFO_CHANGED");
            BroadcastUtils.send(intent);
        }
        ToastUtils.show("新手机号绑定成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");
        bindClick(R.id.iv_title_service, ReBindPhoneActivity::onServiceClick);
        scrollView = findViewById(R.id.scrollview);
        usernameView = findViewById(R.id.tv_username);
        phoneView = findViewById(R.id.tv_phone);
        oldCodeInput = findViewById(R.id.et_code);
        newPhoneInput = findViewById(R.id.et_phone);
        newCodeInput = findViewById(R.id.et_code_new);
        getOldCodeButton = findViewById(R.id.tv_get_code);
        getNewCodeButton = findViewById(R.id.tv_get_code_new);
        bindButton = findViewById(R.id.btn_bind_phone);
        serviceTipsView = findViewById(R.id.tv_service_tips);
        getOldCodeButton.setOnClickListener(this);
        getNewCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        // Both labels are read from UserSession once at creation and are not refreshed while the
        // screen is open.
        usernameView.setText("账号：" + UserSession.getUsername());
        phoneView.setText("当前绑定手机号：" + UserSession.getPhone());
        serviceTipsView.setText("若有疑问，请联系客服");
        stateHelper = new CommentEmptyViewBuilder(scrollView);
    }

    @Override
    public ReBindPhonePresenter createPresenter() {
        return new ReBindPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == getOldCodeButton) {
            // The old number comes from UserSession, not from an input, so this code always goes
            // to the number currently bound.
            String oldPhone = UserSession.getPhone();
            String username = UserSession.getUsername();
            String sessionId = UserSession.getSessionId();
            oldCodeCountdown = new SmsCodeCountdown(new SmsCodeCountdown.SmsCodeCallback() {
                @Override
                public void onCountdownFinish() {
                    getOldCodeButton.setEnabled(true);
                    getOldCodeButton.setText("重新获取");
                }

                @Override
                public void onCodeSent() {
                    ToastUtils.show("验证码已发送原手机号，请注意查收");
                }

                @Override
                public void onCodeError(String errorMsg) {
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onCountdownTick(int remaining) {
                    // Each tick disables the button and shows the seconds left, e.g. remaining 42
                    // shows 42s; only onCountdownFinish re-enables it with 重新获取.
                    getOldCodeButton.setEnabled(false);
                    getOldCodeButton.setText(remaining + "s");
                }
            });
            // Passes 3 for the old number here and 4 for the new number below; username and
            // session id come from the session in both cases.
            oldCodeCountdown.sendCode(username, sessionId, oldPhone, 3);
            hideKeyboard();
        } else if (v == getNewCodeButton) {
            String newPhone = newPhoneInput.getText().toString();
            // An empty new number returns before any countdown is created, so the button stays
            // enabled.
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show("请输入新的手机号");
                return;
            }
            String username = UserSession.getUsername();
            String sessionId = UserSession.getSessionId();
            newCodeCountdown = new SmsCodeCountdown(new SmsCodeCountdown.SmsCodeCallback() {
                @Override
                public void onCountdownFinish() {
                    getNewCodeButton.setEnabled(true);
                    getNewCodeButton.setText("重新获取");
                }

                @Override
                public void onCodeSent() {
                    ToastUtils.show("验证码已发送新手机号，请注意查收");
                }

                @Override
                public void onCodeError(String errorMsg) {
                    ToastUtils.show(errorMsg);
                }

                @Override
                public void onCountdownTick(int remaining) {
                    getNewCodeButton.setEnabled(false);
                    getNewCodeButton.setText(remaining + "s");
                }
            });
            newCodeCountdown.sendCode(username, sessionId, newPhone, 4);
            hideKeyboard();
        } else if (v == bindButton) {
            submitBind();
        }
    }

    private void submitBind() {
        String newPhone = newPhoneInput.getText().toString();
        String oldCode = oldCodeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();
        // Checks run in the order new phone, old code, new code, and only the first missing one is
        // reported; if any check fails, the countdowns keep running.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.show("请输入新手机号");
            return;
        }
        if (TextUtils.isEmpty(oldCode)) {
            ToastUtils.show("请输入原手机验证码");
            return;
        }
        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.show("请输入新手机验证码");
            return;
        }
        String username = UserSession.getUsername();
        String sessionId = UserSession.getSessionId();
        // 取消倒计时
        if (oldCodeCountdown != null) {
            oldCodeCountdown.cancel();
        }
        if (newCodeCountdown != null) {
            newCodeCountdown.cancel();
        }
        // The two codes are concatenated with the old code first, e.g. old 1234 and new 5678 are
        // sent as 12345678.
        presenter.bindPhone(username, sessionId, newPhone, oldCode + newCode);
        hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        // Any countdown started on this screen is cancelled before the activity is torn down.
        if (oldCodeCountdown != null) {
            oldCodeCountdown.cancel();
        }
        if (newCodeCountdown != null) {
            newCodeCountdown.cancel();
        }
        super.onDestroy();
    }

}
