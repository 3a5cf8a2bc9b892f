/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password. Taps
 * on the get-code and next buttons go through onClick. Get-code lazily creates a
 * CountdownPresenter, which sends the code request and drives the button's countdown text through
 * the CountdownView callbacks. Next validates the three inputs and hands them to the
 * ResetPasswordPresenter2, whose callbacks show or hide the loading overlay, toast failures or, on
 * success, close this screen and open login. A link span in the contact text opens the
 * customer-service URL held in ServerConfig.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.FindPwdBinding;
import app.config.ServerConfig;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.presenter.CountdownPresenter;
import app.presenter.ResetPasswordPresenter2;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

public class FindPwdActivity extends BaseBindingTitleActivity<FindPwdBinding, ResetPasswordPresenter2>
        implements ResetPasswordPresenter2.ResetPasswordView, View.OnClickListener, CountdownPresenter.CountdownView {

    /**
     * Despite its name, this is the loading overlay attached to the root view, shown and hidden by
     * the presenter's loading callbacks; it is created in initView, so those callbacks rely on
     * onCreate having run.
     */
    private LoadingHelper codeTimer;
    /**
     * Created on the first get-code tap and reused afterwards, so repeated taps go to one
     * presenter; it stays null until then, which onDestroy checks.
     */
    private CountdownPresenter codePresenter;

    /**
     * Needs a non-null ServiceInfo with a non-empty URL, otherwise one toast shows; any exception
     * from parsing or starting the viewer, such as no app handling the URL, is caught and reported
     * with a different toast.
     */
    private void openCustomerService() {
        ServiceInfo serviceInfo = ServerConfig.serviceInfo;
        if (serviceInfo != null && !TextUtils.isEmpty(serviceInfo.getQiWeiUrl())) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(serviceInfo.getQiWeiUrl()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                showToast("操作异常");
            }
        } else {
            showToast("跳转异常");
        }
    }

    private void initView() {
        codeTimer = new LoadingHelper(binding.getRoot());

        binding.tvNext.setBackground(DrawableUtils.createRoundDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));

        // The link item's text is a substring of the full sentence returned by getText, which lets
        // the helper place the clickable span inside that sentence.
        SpannableTextUtils.apply(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public TextView getTextView() {
                return binding.tvContact;
            }

            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[] {createServiceLink("点此联系客服")};
            }

            @Override
            public String getText() {
                return "未绑定手机号用户，点此联系客服";
            }
        });

        binding.tvNext.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
    }

    @Override
    protected FindPwdBinding createBinding() {
        return FindPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public ResetPasswordPresenter2 createPresenter() {
        return new ResetPasswordPresenter2(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the phone number is checked before requesting a code; the other arguments are
        // passed exactly as written.
        if (id == R.id.tv_get_code) {
            String phone = binding.etPhone.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            if (codePresenter == null) {
                codePresenter = new CountdownPresenter(this);
            }

            codePresenter.queueVerifyRequest("", "", phone, 2);
        } else if (id == R.id.tv_next) {
            String phone = binding.etPhone.getText().toString();
            String code = binding.etCode.getText().toString();
            String pwd = binding.etPassword.getText().toString();

            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                showToast("请输入短信验证码");
                return;
            }

            // Length bounds are inclusive: 4 and 20 characters pass, while 3 or 21 fail with the
            // same toast.
            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                showToast("请输入4-20位新密码");
                return;
            }

            // Reached only when all three checks pass; the presenter's callbacks below report the
            // outcome.
            hideKeyboard();
            presenter.resetPassword(phone, code, pwd);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown presenter is created here rather than by the base class, so it is released
        // here, and only if a code was ever requested.
        if (codePresenter != null) {
            codePresenter.onDestroy();
        }
    }

    @Override
    public void onPasswordReset(String username) {
        // Closes the reset screen before opening login with the username the presenter passed
        // back.
        finish();
        JumpHelper.openLogin(username);
    }

    @Override
    public void showLoading() {
        codeTimer.show();
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void updateCountdown(int second) {
        // The button stays disabled for the whole countdown so another code can't be requested;
        // for example, second 59 displays as 59s.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setText(String.format("%ss", second));
    }

    @Override
    public void onStarted() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onFinished() {
        // Re-enabled with retry text once the countdown ends, allowing a new request.
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText("重新获取");
    }

    @Override
    public void hideLoading() {
        codeTimer.hide();
    }

    private SpannableTextUtils.SpannableTextItem createServiceLink(final String text) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public void onClick() {
                // The sole caller passes this same phrase, so clicking the current link always
                // opens customer service.
                if (text.contains("点此联系客服")) {
                    openCustomerService();
                }
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public int getColor() {
                return getResources().getColor(R.color.color_44bdFF);
            }
        };
    }
}
