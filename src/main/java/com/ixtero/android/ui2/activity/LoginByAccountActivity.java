/*
 * Runs the username-and-password login screen, with LoginPresenter2 doing the sign-in and
 * answering through the LoginView callbacks. onCreate styles the form and asks the shared SDK
 * config whether to show the register button and the agreement checkbox. It makes the agreement
 * sentence clickable and prefills the account from an intent extra or the saved user list. A login
 * tap is checked locally before showLoading and the presenter call. showError hides the loader,
 * and onLoginSuccess closes both login screens. The help sheet leads to account recovery and a
 * customer service link taken from the same config.
 */
package com.ixtero.android.ui2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.SdkGlobalConfigInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.config.ActivityStack;

import app.binding.GeneralDialogBinding;
import app.binding.LoginByAccountBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.dialog.SdkConfigManager;
import app.dialog2.CustomDialog;
import app.presenter.LoginPresenter2;

import util.DimenUtils;
import util.DrawableUtils;
import util.SpannableTextUtils;

import api.AgreementUrls;

import callback.ResultCallback;

import java.util.List;

public class LoginByAccountActivity extends BaseBindingTitleActivity<LoginByAccountBinding, LoginPresenter2>
        implements LoginPresenter2.LoginView, View.OnClickListener {

    /**
     * Created in initViews, so showLoading and showError depend on onCreate having finished its
     * setup first.
     */
    private LoadingHelper progressDialog;

    @Override
    protected LoginByAccountBinding createBinding() {
        return LoginByAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        progressDialog = new LoadingHelper(binding.getRoot());
        binding.loginButton.setBackground(DrawableUtils.createSolidDrawable(getResources().getColor(R.color.color_FF2828), DimenUtils.dp(22.5f)));
        // The password variation only counts together with the text class, and the pair makes the
        // field mask its characters.
        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // SHOW_DIVIDER_MIDDLE draws the divider only between children, never before the first or
        // after the last.
        binding.dividerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(getResources().getColor(R.color.color_44bdFF));
        divider.setSize(DimenUtils.dp(2), ViewGroup.LayoutParams.MATCH_PARENT);
        binding.dividerLayout.setDividerDrawable(divider);

        //加载全局配置文件
        SdkConfigManager.getInstance().requestConfig(String.format("%s%s", hashCode(), "init"), new ResultCallback<SdkGlobalConfigInfo>() {
            @Override
            public void onResult(SdkGlobalConfigInfo result) {
                // The config answer can come back after the activity is gone, so the views are
                // left alone in that case.
                if (!isActivityAlive()) return;
                if (result != null) {
                    // Register is shown only when the flag is exactly the string "1"; null, empty
                    // or any other value such as "0" hides it.
                    if (!TextUtils.isEmpty(result.getIsAccountRegister()) && result.getIsAccountRegister().equals("1")) {
                        binding.registerButton.setVisibility(View.VISIBLE);
                        binding.registerButton.setOnClickListener(LoginByAccountActivity.this);
                    } else {
                        binding.registerButton.setVisibility(View.GONE);
                    }
                    // A value of 1 hides the checkbox, which also switches off the agreement check
                    // in onClick because that check only tests a visible box; any other value
                    // shows it.
                    binding.agreementCheckBox.setVisibility(result.getLoginCheckHide() == 1 ? View.GONE : View.VISIBLE);
                } else {
                    // With no config, register stays hidden and the checkbox is shown, so
                    // agreement is still required.
                    binding.registerButton.setVisibility(View.GONE);
                    binding.agreementCheckBox.setVisibility(View.VISIBLE);
                }
            }
        });

        // The items are pieces of the full sentence: the grey lead-in toggles the checkbox, and
        // the two bracketed titles become links through createLinkSpan.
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
        binding.loginButton.setOnClickListener(this);
        binding.registerButton.setOnClickListener(this);
        binding.loginByPhoneButton.setOnClickListener(this);
        binding.helpButton.setOnClickListener(this);
        // The "username" extra is set before loadRecentUsers runs, so showUserList finds the field
        // filled and keeps the passed-in name; setSelection(length) puts the caret at the end, for
        // example at 5 for "alice".
        if (getIntent() != null) {
            String username = getIntent().getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.accountInput.setText(username);
                binding.accountInput.setSelection(username.length());
            }
        }
        presenter.loadRecentUsers();
    }

    /**
     * Fetches the config again on every call and opens the service URL in whatever app handles
     * ACTION_VIEW. NEW_TASK starts it in a separate task. A failed start, such as no app for the
     * link, is caught and shown as one toast. A missing config or empty URL shows a different
     * toast.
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
     * Builds a blue link piece whose click is chosen by substring of its label; a label with
     * neither title does nothing when tapped.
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
        // Fills the field only when the list has entries and the field is still empty, and only
        // from the first entry; a null first entry or blank name leaves the field as it is.
        if (users != null && users.size() > 0 && TextUtils.isEmpty(binding.accountInput.getText().toString())) {
            String userName = users.get(0) != null ? users.get(0).getUserName() : null;
            if (!TextUtils.isEmpty(userName)) {
                binding.accountInput.setText(userName);
                binding.accountInput.setSelection(userName.length());
            }
        }
    }

    @Override
    public void showError(String message, boolean netWorkError) {
        // The loader is hidden before the message is shown; the netWorkError flag makes no
        // difference here.
        progressDialog.hide();
        showToast(message);
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        // Both login activities are finished through ActivityStack, so the phone screen is closed
        // too if it opened this one.
        ActivityStack.getInstance().finishActivities(LoginByAccountActivity.class, LoginByPhoneActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                String username = binding.accountInput.getText().toString();
                String password = binding.passwordInput.getText().toString();
                // Lengths 4 to 20 inclusive pass: "abc" (3) is rejected, "abcd" (4) passes, and 21
                // characters are rejected; the password uses the same range.
                if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 20) {
                    showToast("请输入4-20位账号");
                    return;
                }
                if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    showToast("请输入4-20位密码");
                    return;
                }
                // Agreement is required only while the checkbox is visible, which the config
                // callback decides.
                if (binding.agreementCheckBox.getVisibility() == View.VISIBLE && !binding.agreementCheckBox.isChecked()) {
                    showToast("请同意《用户协议》和《隐私政策》");
                    return;
                }
                // The loader stays up until the presenter reports back through showError or
                // onLoginSuccess.
                showLoading();
                presenter.loginByPassword(username, password);
                break;
            case R.id.tv_help:
                // Shows a bottom sheet as wide as the screen (-1 is MATCH_PARENT) and as tall as
                // its content (-2 is WRAP_CONTENT).
                new CustomDialog.GeneralDialogBuilder<GeneralDialogBinding>()
                        .setContentView(GeneralDialogBinding.inflate(getLayoutInflater()))
                        .setStyle(R.style.AppTheme_GeneralDialog)
                        .setAnimationResId(R.style.GeneralDialogAnimation)
                        .setWidth(-1)
                        .setHeight(-2)
                        .setGravity(Gravity.BOTTOM)
                        .setOnBindListener(new CustomDialog.OnDialogBindListener<GeneralDialogBinding>() {
                            @Override
                            public void onBind(DialogInterface dialogInterface, GeneralDialogBinding binding) {
                                // Inside this callback the parameter named binding hides the
                                // activity's field, so getRoot here is the dialog's root view.
                                int radius = DimenUtils.dp(15);
                                // Rounded top corners only
                                GradientDrawable drawable = DrawableUtils.createCornerDrawable(getResources().getColor(R.color.common_white),
                                        new float[]{radius, radius,
                                                radius, radius,
                                                0, 0,
                                                0, 0});
                                binding.getRoot().setBackground(drawable);
                            }
                        })
                        .setClickIds(R.id.tv_forget_account, R.id.tv_forget_pwd, R.id.tv_contact_customer_service, R.id.tv_cancel)
                        .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                            @Override
                            public void onDialogDismiss(View view, DialogInterface dialog) {
                                // Only the ids given to setClickIds reach this listener; tv_cancel
                                // has no case and so only dismisses.
                                switch (view.getId()) {
                                    case R.id.tv_forget_account:
                                        JumpHelper.openFindAccount();
                                        break;
                                    case R.id.tv_forget_pwd:
                                        JumpHelper.openFindPwd();
                                        break;
                                    case R.id.tv_contact_customer_service:
                                        contactCustomerService();
                                        break;
                                }
                                // Dismissal follows every choice, so the sheet closes whether an
                                // action ran or not.
                                dialog.dismiss();
                            }
                        })
                        .create(this)
                        .show();
                break;
            case R.id.tv_register:
                JumpHelper.openRegister();
                break;
            case R.id.tv_login_phone:
                JumpHelper.openLoginByPhone();
                break;
        }
    }

    @Override
    public LoginPresenter2 createPresenter() {
        // The presenter gets this activity as its LoginView, so its results come back to the
        // callbacks above.
        return new LoginPresenter2(this);
    }
}
