/*
 * Runs the phone login screen, which offers an SMS code login, a NetEase one-click login, or a
 * switch to account login. initViews shows one-click only when the helper has a business id and
 * uses the shared config only for the agreement checkbox. It also makes two sentences clickable:
 * the agreement and the customer service text. SMS sending goes through a CountdownPresenter
 * created on demand, whose callbacks drive the get-code button. Login goes through
 * LoginPresenter2, and success closes both login screens.
 */
package com.ixtero.android.ui2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.ActivityStack;

import app.binding.LoginByPhoneBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.SdkConfigManager;
import app.login.NetEaseLoginHelper;
import app.presenter.CountdownPresenter;
import app.presenter.LoginPresenter2;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

import api.AgreementUrls;

import callback.ResultCallback;

import java.util.List;

public class LoginByPhoneActivity extends BaseBindingTitleActivity<LoginByPhoneBinding, LoginPresenter2>
        implements LoginPresenter2.LoginView, View.OnClickListener, CountdownPresenter.CountdownView {

    private LoadingHelper progressDialog;
    /**
     * Null until the first get-code tap, then reused so later taps reach the same countdown;
     * released in onDestroy only if it was created.
     */
    private CountdownPresenter smsCodeSender;

    @Override
    protected LoginByPhoneBinding createBinding() {
        return LoginByPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        progressDialog = new LoadingHelper(binding.getRoot());
        binding.loginButton.setBackground(DrawableUtils.createSolidDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));
        binding.dividerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(getResources().getColor(R.color.color_44bdFF));
        divider.setSize(DimenUtils.dp(2), ViewGroup.LayoutParams.MATCH_PARENT);
        binding.dividerLayout.setDividerDrawable(divider);

        // With an empty business id the one-click button is GONE, so it cannot be tapped even
        // though a listener is attached later.
        if (!TextUtils.isEmpty(NetEaseLoginHelper.getInstance().getBusinessId())) {
            binding.oneClickButton.setVisibility(View.VISIBLE);
            binding.oneClickButton.setOnClickListener(this);
        } else {
            binding.oneClickButton.setVisibility(View.GONE);
        }

        //加载全局配置文件
        SdkConfigManager.getInstance().requestConfig(String.format("%s%s", hashCode(), "init"), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo result) {
                if (!isActivityAlive()) return;
                if (result != null) {
                    // A value of 1 hides the checkbox and so drops the agreement check in the
                    // tv_login branch; with no config it stays visible and required.
                    binding.agreementCheckBox.setVisibility(result.getLoginCheckHide() == 1 ? View.GONE : View.VISIBLE);
                } else {
                    binding.agreementCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        SpannableTextUtils.apply(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public String getText() {
                return "已阅读并同意《用户协议》和《隐私政策》";
            }

            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        new SpannableTextUtils.SpannableTextItem() {
                            @Override
                            public String getText() {
                                return "已阅读并同意";
                            }

                            @Override
                            public int getColor() {
                                return Color.parseColor("#999999");
                            }

                            @Override
                            public void onClick() {
                                if (isActivityAlive()) {
                                    binding.agreementCheckBox.setChecked(!binding.agreementCheckBox.isChecked());
                                }
                            }
                        },
                        createLinkSpan("《用户协议》"),
                        createLinkSpan("《隐私政策》")
                };
            }

            @Override
            public TextView getTextView() {
                return binding.agreementText;
            }
        });

        // Only the "客服" piece of this sentence is a link, and its click reaches
        // contactCustomerService through the third branch of createLinkSpan.
        SpannableTextUtils.apply(new SpannableTextUtils.SpannableTextCallback<TextView>() {
            @Override
            public String getText() {
                return "未注册手机验证后自动注册登录，海外手机请联系客服";
            }

            @Override
            public SpannableTextUtils.SpannableTextItem[] getItems() {
                return new SpannableTextUtils.SpannableTextItem[]{
                        createLinkSpan("客服")
                };
            }

            @Override
            public TextView getTextView() {
                return binding.customerServiceText;
            }
        });
        binding.loginButton.setOnClickListener(this);
        binding.oneClickButton.setOnClickListener(this);
        binding.getCodeButton.setOnClickListener(this);
        binding.loginByAccountButton.setOnClickListener(this);
    }

    /**
     * Fetches the config on each call and opens the service URL in a new task; start failures are
     * caught and toasted, and a missing config or empty URL gives a separate toast.
     */
    private void contactCustomerService() {
        //加载客服
        SdkConfigManager.getInstance().requestConfig(String.format("%s%s", hashCode(), "customerService"), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo result) {
                if (!isActivityAlive()) return;
                ServiceInfo serviceInfo = result != null ? result.getServiceInfo() : null;
                if (serviceInfo != null && !TextUtils.isEmpty(serviceInfo.getQiWeiUrl())) {
                    try {
                        Uri uri = Uri.parse(serviceInfo.getQiWeiUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
        });
    }

    /**
     * The click action depends on which substring the label contains, checked in order; a label
     * matching none of the three does nothing.
     */
    private SpannableTextUtils.SpannableTextItem createLinkSpan(String text) {
        return new SpannableTextUtils.SpannableTextItem() {
            @Override
            public String getText() {
                return text;
            }

            @Override
            public int getColor() {
                return getResources().getColor(R.color.color_44bdFF);
            }

            @Override
            public void onClick() {
                if (text.contains("用户协议")) {
                    JumpHelper.openUrlLink(AgreementUrls.getUserAgreementUrl());
                } else if (text.contains("隐私政策")) {
                    JumpHelper.openUrlLink(AgreementUrls.getPrivacyUrl());
                } else if (text.contains("客服")) {
                    contactCustomerService();
                }
            }
        };
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showUserList(List<UserInfo> users) {
    }

    @Override
    public void showError(String message, boolean netWorkError) {
        progressDialog.hide();
        showToast(message);
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        // Both login activities are finished, so the account screen is closed as well if it opened
        // this one.
        ActivityStack.getInstance().finishActivities(LoginByAccountActivity.class, LoginByPhoneActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                String phone = binding.phoneInput.getText().toString();
                // Only emptiness is checked; any non-empty text is passed to the countdown
                // presenter unchanged.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (smsCodeSender == null) {
                    smsCodeSender = new CountdownPresenter(this);
                }
                // The empty strings and the final 1 are passed through exactly as written.
                smsCodeSender.queueVerifyRequest("", "", phone, 1);
                break;
            case R.id.tv_login:
                String tel = binding.phoneInput.getText().toString();
                String code = binding.codeInput.getText().toString();
                // Phone and code only need to be non-empty, plus the agreement box when it is
                // visible.
                if (TextUtils.isEmpty(tel)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (binding.agreementCheckBox.getVisibility() == View.VISIBLE && !binding.agreementCheckBox.isChecked()) {
                    showToast("请同意《用户协议》和《隐私政策》");
                    return;
                }
                showLoading();
                presenter.loginBySms(tel, code);
                break;
            case R.id.tv_login_netease:
                // On success the token and account id go straight to loginByOneClick, with no
                // showLoading call before it. Cancel and error only toast; an error message
                // "timeout" shows as "一键登录失败（timeout）".
                NetEaseLoginHelper.getInstance().onePass(this, new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String accessToken, String accountId) {
                        presenter.loginByOneClick(accessToken, accountId);
                    }

                    @Override
                    public void onCancelGetToken() {
                        showToast("一键登录取消");
                    }

                    @Override
                    public void onGetTokenError(String errorCode, String message) {
                        showToast(String.format("一键登录失败（%s）", message));
                    }
                });
                break;
            case R.id.tv_login_account:
                JumpHelper.openLoginByAccount();
                break;
        }
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is released after the base teardown and only if a get-code tap created it.
        if (smsCodeSender != null) smsCodeSender.onDestroy();
    }

    @Override
    public void onStarted() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
    }

    @Override
    public void onFinished() {
        // When the countdown ends, the button is enabled again and changes to the retry label.
        binding.getCodeButton.setEnabled(true);
        binding.getCodeButton.setText("重新获取");
    }

    @Override
    public void updateCountdown(int seconds) {
        // Each tick disables the button and shows the remaining seconds, for example 42 becomes
        // "42s", until onFinished enables it again.
        binding.getCodeButton.setEnabled(false);
        binding.getCodeButton.setText(String.format("%ss", seconds));
    }
}
