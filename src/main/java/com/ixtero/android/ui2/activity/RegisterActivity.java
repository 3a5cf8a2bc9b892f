/*
 * Creates an account from a name and password and signs in at once through
 * LoginPresenter3.loginByPassword. initView sets up the loading overlay, the masked password field
 * and the agreement sentence with its clickable parts. It also asks SdkConfigManager whether the
 * agreement checkbox should be shown. onClick validates the form against that checkbox state
 * before calling the presenter. On success this screen closes together with LoginByPhoneActivity
 * and LoginByAccountActivity; on failure only the overlay is removed so the form can be sent
 * again.
 */
package com.ixtero.android.ui2.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.SdkConfigManager;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

import app.config.ActivityStack;

import api.AgreementUrls;

import app.binding.RegisterBinding;

import app.presenter.LoginPresenter3;

import callback.ResultCallback;

/**
 * 用户注册界面
 */
public class RegisterActivity extends BaseBindingTitleActivity<RegisterBinding, LoginPresenter3>
        implements LoginPresenter3.LoginView, View.OnClickListener {

    private LoadingHelper loader;

    /**
     * 初始化view
     */
    private void initView() {
        loader = new LoadingHelper(binding.getRoot());
        binding.tvRegister.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828), DimenUtils.dpToPx(22.5f)));
        // The field starts masked. The toggle in onClick compares against the visible-password
        // combination to decide which way to flip.
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // The request key is this instance's hashCode followed by "init"; a hashCode of 12345
        // gives "12345init". The result can arrive after the screen has closed, hence the alive
        // check. A null config falls back to showing the checkbox, and it is hidden only when
        // getLoginCheckHide() is exactly 1.
        SdkConfigManager.getInstance().getGlobalConfig(String.format("%s%s", hashCode(), "init"), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo data) {
                if (!isActivityAlive()) {
                    return;
                }
                if (data != null) {
                    binding.cbAgreement.setVisibility(data.getLoginCheckHide() == 1 ? View.GONE : View.VISIBLE);
                } else {
                    binding.cbAgreement.setVisibility(View.VISIBLE);
                }
            }
        });
        // Three styled items are supplied for the full sentence from getText. The leading phrase
        // toggles the checkbox when tapped, and the two bracketed titles each open their agreement
        // page.
        SpannableTextUtils.setSpannableText(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        new SpannableTextUtils.SpannableTextItem() {
                            @Override
                            public void onClick() {
                                if (isActivityAlive()) {
                                    binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
                                }
                            }

                            @Override
                            public String getText() {
                                return "已阅读并同意";
                            }

                            @Override
                            public int getColor() {
                                return Color.parseColor("#999999");
                            }
                        },
                        createAgreementSpan("《用户协议》"),
                        createAgreementSpan("《隐私政策》")
                };
            }

            @Override
            public String getText() {
                return "已阅读并同意《用户协议》和《隐私政策》";
            }

            @Override
            public TextView getTextView() {
                return binding.tvAgreement;
            }
        });
        binding.tvRegister.setOnClickListener(this);
        binding.ivTogglePwd.setOnClickListener(this);
    }

    /**
     * 创建 SpannableTextItem
     *
     * @param text 隐私协议或者用户协议
     */
    private SpannableTextUtils.SpannableTextItem createAgreementSpan(String text) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public void onClick() {
                // The target page is chosen by a substring match on the span's own text. A title
                // containing neither keyword does nothing when tapped.
                if (text.contains("用户协议")) {
                    JumpHelper.openUrlLink(AgreementUrls.getUserAgreementUrl());
                } else if (text.contains("隐私政策")) {
                    JumpHelper.openUrlLink(AgreementUrls.getPrivacyPolicyUrl());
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

    @Override
    protected RegisterBinding createBinding() {
        return RegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter3 createPresenter() {
        return new LoginPresenter3(this);
    }

    @Override
    public void showLoading() {
        loader.show();
    }

    @Override
    public void onLoginFailed() {
        loader.hide();
    }

    @Override
    public void onLoginSucceeded() {
        // After this screen finishes, both login screens are also closed through ActivityStack, so
        // neither remains beneath.
        finish();
        ActivityStack.getInstance().finishActivities(LoginByPhoneActivity.class, LoginByAccountActivity.class);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toggle_pwd) {
            // If the text is currently visible, it is masked again and the hide icon is shown. Any
            // other input type, including the initial masked one, switches to visible with the
            // show icon.
            if (binding.etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide2);
            } else {
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show2);
            }
        } else if (id == R.id.tv_register) {
            String account = binding.etAccount.getText().toString();
            String password = binding.etPassword.getText().toString();
            // Length bounds are inclusive: 4 and 20 characters pass, while 3 or 21 are rejected
            // with a toast. Password follows the same rule.
            if (TextUtils.isEmpty(account) || account.length() < 4 || account.length() > 20) {
                showToast("请输入4-20位数字/字母账号");
                return;
            }
            if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                showToast("请输入4-20位数字/字母密码");
                return;
            }

            // The agreement must be ticked only while the checkbox is visible. Until the config
            // callback runs, the visibility from the layout decides this.
            if (binding.cbAgreement.getVisibility() == View.VISIBLE) {
                if (!binding.cbAgreement.isChecked()) {
                    showToast("请同意《用户协议》和《隐私政策》");
                    return;
                }
            }
            hideKeyboard();
            presenter.loginByPassword(account, password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
