/*
 * Lets a logged-in user replace the bound phone number. The user requests a code to the current
 * number, then enters a new number and requests a code to it, then submits both codes. Each code
 * request builds a fresh CountdownPresenter whose callback disables its button and shows the
 * remaining seconds until it finishes. Both timers are kept in fields so that submitRebind and
 * onDestroy can reach them. Submission goes through BindPhonePresenter, which answers via
 * showLoading, showError or onPhoneBound. On success the returned user is stored in UserSession
 * and a user-info-changed broadcast is sent before the screen closes.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.UserSession;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;

import util.BroadcastUtils;
import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

import app.binding.ReBindPhoneBinding;

import app.presenter.BindPhonePresenter;
import app.presenter.CountdownPresenter;

public class ReBindPhoneActivity extends BaseBindingTitleActivity<ReBindPhoneBinding, BindPhonePresenter> implements View.OnClickListener, BindPhonePresenter.BindPhoneView {

    /**
     * Timer for the code sent to the current number; null until the first request.
     */
    private CountdownPresenter codeTimer;
    /**
     * Timer for the code sent to the new number; null until that code is first requested.
     */
    private CountdownPresenter newCodeTimer;
    private TextView usernameText;
    private EditText codeInput;
    private EditText phoneInput;
    private EditText newCodeInput;
    private TextView getCodeButton;
    private TextView getNewCodeButton;
    private Button bindButton;
    private ScrollView scrollView;
    /**
     * Overlay on the scroll view, shown by showLoading and hidden by showError.
     */
    private LoadingHelper loader;
    private TextView phoneText;

    @Override
    public void onPhoneBound(UserInfo userInfo) {
        // A null user skips the session update and the broadcast, but the success toast and finish
        // still run.
        if (userInfo != null) {
            UserSession.setUser(userInfo);
            // Components listening for this action are told that the stored user has changed.
            Intent intent = new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED");
            BroadcastUtils.send(intent);
        }
        ToastUtils.showToast("新手机号绑定成功");
        finish();
    }

    @Override
    public void showError(String tips) {
        loader.hide();
        ToastUtils.showToast(tips);
    }

    @Override
    public void onClick(View v) {
        if (v == getCodeButton) {
            // The number comes from the session, not from any input, so this request always
            // targets the phone that is already bound.
            String phone = UserSession.getBindPhone();
            String username = UserSession.getUserName();
            String token = UserSession.getToken();
            //开始获取短信验证码
            codeTimer = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                @Override
                public void onFinished() {
                    getCodeButton.setEnabled(true);
                    getCodeButton.setText("重新获取");
                }

                @Override
                public void updateCountdown(int time) {
                    // Each tick keeps the button disabled and shows the seconds, such as 59s and
                    // then 58s; onFinished enables it again with retry text.
                    getCodeButton.setEnabled(false);
                    getCodeButton.setText(time + "s");
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onStarted() {
                    ToastUtils.showToast("验证码已发送原手机号，请注意查收");
                }
            });
            // The last argument is the only one that differs in kind between the two requests: 3
            // here, 4 for the new number.
            codeTimer.queueVerifyRequest(username, token, phone, 3);
            hideKeyboard();
        } else if (v == getNewCodeButton) {
            String phone = phoneInput.getText().toString();
            // Only emptiness is checked here; the number's format is passed on unchanged.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("请输入新的手机号");
                return;
            }
            String username = UserSession.getUserName();
            String token = UserSession.getToken();
            //开始获取短信验证码
            newCodeTimer = new CountdownPresenter(new CountdownPresenter.CountdownView() {
                @Override
                public void onFinished() {
                    getNewCodeButton.setEnabled(true);
                    getNewCodeButton.setText("重新获取");
                }

                @Override
                public void updateCountdown(int time) {
                    getNewCodeButton.setEnabled(false);
                    getNewCodeButton.setText(time + "s");
                }

                @Override
                public void onFailed(String message) {
                    ToastUtils.showToast(message);
                }

                @Override
                public void onStarted() {
                    ToastUtils.showToast("验证码已发送新手机号，请注意查收");
                }
            });
            newCodeTimer.queueVerifyRequest(username, token, phone, 4);
            hideKeyboard();
        } else if (v == bindButton) {
            submitRebind();
        }
    }

    private void submitRebind() {
        String phone = phoneInput.getText().toString();
        String codeText = codeInput.getText().toString();
        String newCodeText = newCodeInput.getText().toString();
        // Checks run in this order: new number, old code, new code. The first empty field stops
        // submission with its own toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入新手机号");
            return;
        } else if (TextUtils.isEmpty(codeText)) {
            ToastUtils.showToast("请输入原手机验证码");
            return;
        } else if (TextUtils.isEmpty(newCodeText)) {
            ToastUtils.showToast("请输入新手机验证码");
            return;
        }
        String username = UserSession.getUserName();
        String token = UserSession.getToken();
        // Both codes are joined into one string, old code first: 1234 and 5678 are sent as
        // 12345678.
        String code = codeText + newCodeText;
        // Either timer may be null if its code was never requested, so each reset is guarded.
        if (codeTimer != null) {
            codeTimer.resetCountdown();
        }
        if (newCodeTimer != null) {
            newCodeTimer.resetCountdown();
        }
        presenter.bindPhone(username, token, phone, code);
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextWithGravity("更换手机号", Gravity.LEFT);

        // The fields are looked up by id, while the tip text, card and submit button are reached
        // through binding.
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        usernameText = (TextView) findViewById(R.id.tv_username);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        codeInput = (EditText) findViewById(R.id.et_code);
        phoneInput = (EditText) findViewById(R.id.et_phone);
        newCodeInput = (EditText) findViewById(R.id.et_code_new);
        getCodeButton = (TextView) findViewById(R.id.tv_get_code);
        getNewCodeButton = (TextView) findViewById(R.id.tv_get_code_new);
        bindButton = (Button) findViewById(R.id.btn_bind_phone);
        getCodeButton.setOnClickListener(this);
        getNewCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        usernameText.setText(String.format("账号：%s", UserSession.getUserName()));
        phoneText.setText(String.format("当前绑定的手机号：%s", UserSession.getBindPhone()));
        // The whole sentence is set on binding.tipsText, and the single item turns the
        // customer-service word inside it into a colored clickable span.
        SpannableTextUtils.apply(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        createServiceLink("客服")
                };
            }

            @Override
            public String getText() {
                return "更换手机号后用户信息将移到新手机号，若有疑问，请联系客服";
            }

            @Override
            public TextView getTargetView() {
                return binding.tipsText;
            }
        });
        binding.cardLayout.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white), DimenUtils.dp(10)));
        binding.submitButton.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));
        // The loader attaches to the scroll view found above.
        loader = new LoadingHelper(scrollView);
    }

    private void openCustomerService() {
        JumpHelper.openServiceCenter();
    }

    private SpannableTextUtils.SpannableTextItem createServiceLink(String source) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public void onClick() {
                // The only item built in onCreate passes text containing this word, so a click on
                // it opens the service center.
                if (source.contains("客服")) {
                    openCustomerService();
                }
            }

            @Override
            public String getText() {
                return source;
            }

            @Override
            public int getColor() {
                return getResources().getColor(R.color.color_44bdFF);
            }
        };
    }

    @Override
    public void showLoading() {
        loader.show();
    }

    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected ReBindPhoneBinding createBinding() {
        return ReBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdowns so that they do not keep updating a closed screen.
        if (codeTimer != null) codeTimer.onDestroy();
        if (newCodeTimer != null) newCodeTimer.onDestroy();
    }
}
