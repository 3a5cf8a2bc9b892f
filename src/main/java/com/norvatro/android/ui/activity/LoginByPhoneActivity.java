/*
 * Runs the phone-number sign-in screen: it collects a phone number, SMS code and password, checks
 * them in order, and passes them to LoginPhonePresenter, which reports back through the callback
 * methods implemented here. It also starts QQ and WeChat sign-in, both gated on the agreement
 * checkbox like the login button. A drop-down of saved accounts is fed by showAccounts through the
 * shared accountList, which the popup displays and edits. A single non-cancellable progress dialog
 * is shared by both third-party flows and is shown or dismissed purely by the result codes they
 * deliver.
 */
package com.norvatro.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import core.AppState;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;

import config.AgreementUrls;

import databinding.LoginPhoneBinding;

import logging.Logger;

import manager.AccountManager;
import manager.AppRouter;
import manager.CommentEmptyViewBuilder;

import popup.AccountPopupWindow;

import presenter.LoginPhonePresenter;
import presenter.SmsCodeCountdown;

import qq.LoginInfo;
import qq.ThirdPartyLoginManager;

import toast.ToastUtils;

import utils.AppUtils;
import utils.UserInfoStore;

import wechat.AuthManager;
import wechat.WxUserInfo;

import java.util.ArrayList;
import java.util.List;

public class LoginByPhoneActivity extends BaseTitleActivity<LoginPhonePresenter> implements SmsCodeCountdown.SmsCodeCallback, LoginPhonePresenter.LoginPhoneCallback, TextWatcher, AccountPopupWindow.AccountPopupListener, View.OnClickListener {

    /**
     * Assigned only in createContentView; every view access in this class goes through it.
     */
    private LoginPhoneBinding binding;
    /**
     * Created on the first code request and then reused, so one countdown drives the button;
     * onDestroy cancels it.
     */
    private SmsCodeCountdown smsCodePresenter;
    private CommentEmptyViewBuilder loadingView;
    private ProgressDialog progressDialog;
    /**
     * Built on first open and kept; its width is taken from the phone input row at that moment.
     */
    private AccountPopupWindow accountPopup;
    /**
     * The callback currently registered with AuthManager, kept so a repeated tap can replace it
     * and onDestroy can unregister it.
     */
    private AuthManager.AuthCallback wechatCallback;
    /**
     * Shared with the popup: showAccounts refills it, onAccountRemoved shrinks it, and it is
     * passed to the popup again after each change.
     */
    private List<UserInfo> accountList = new ArrayList<>();

    /**
     * Runs from the popup's dismiss listener to undo the upward arrow set when the list was
     * opened.
     */
    private void resetArrowIcon() {
        binding.ivMore.setImageResource(R.drawable.app_ic_arrow_down);
    }

    private void loginWithQq() {
        // Results arrive in onQqLoginResult, and only if onActivityResult forwards to this same
        // manager.
        ThirdPartyLoginManager.getInstance().login(this, (code, data, extra) -> onQqLoginResult(code, data, extra));
    }

    private void loginWithWechat() {
        // Dropping the previous callback first means repeated taps never leave several callbacks
        // reacting to one result.
        if (wechatCallback != null) {
            AuthManager.getInstance().unregister(wechatCallback);
        }
        wechatCallback = new AuthManager.AuthCallback() {
            @Override
            public void onResult(int resultCode, String msg, Object loginInfo) {
                // Codes are handled as in onQqLoginResult, except that code 10 also dismisses the
                // dialog here; its payload is cast to WxUserInfo, so that code must carry one.
                switch (resultCode) {
                    case 1:
                        progressDialog.setMessage("正在登录...");
                        progressDialog.show();
                        break;
                    case 8:
                        progressDialog.dismiss();
                        ToastUtils.show("登录失败,请稍后重试");
                        break;
                    case 3:
                        progressDialog.dismiss();
                        ToastUtils.show("登录授权失败..." + msg);
                        break;
                    case 10:
                        progressDialog.dismiss();
                        Logger.log("wx---用户信息获取结果：" + ((WxUserInfo) loginInfo).toString());
                        break;
                    case 6:
                        progressDialog.dismiss();
                        ToastUtils.show("尚未登录或已登录过期,请重新登录");
                        break;
                    case 2:
                        progressDialog.dismiss();
                        ToastUtils.show("登录授权取消...");
                        break;
                    default:
                        progressDialog.dismiss();
                        break;
                }
            }
        };
        AuthManager.getInstance().register(wechatCallback);
    }

    private void showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = new AccountPopupWindow(this, 1);
            accountPopup.setWidth(binding.phoneInputLayout.getWidth());
            accountPopup.setListener(this);
            // Any dismissal, including a tap outside the popup, flips the arrow back down.
            accountPopup.setOnDismissListener(() -> resetArrowIcon());
        }
        accountPopup.setAccounts(accountList);
        // The negative y offset pulls the popup up by 2 dp so it overlaps the bottom edge of the
        // input row; if dpToPx(2.0F) returned 6, the offset would be -6.
        accountPopup.showAsDropDown(binding.phoneInputLayout, 0, AppUtils.dpToPx(2.0F) * -1);
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        // Non-cancellable, so the back key cannot hide it during a third-party login; only result
        // codes dismiss it.
        progressDialog.setCancelable(false);
    }

    /**
     * Code 1 shows the shared dialog. Code 10 only logs the payload, which it casts to LoginInfo.
     * Every other code dismisses the dialog, with a toast for 8, 3, 6 and 2, and code 3 appends
     * msg.
     */
    private void onQqLoginResult(int code, String msg, Object extra) {
        switch (code) {
            case 1:
                progressDialog.setMessage("正在登录...");
                progressDialog.show();
                break;
            case 8:
                progressDialog.dismiss();
                ToastUtils.show("登录失败,请稍后重试");
                break;
            case 3:
                progressDialog.dismiss();
                ToastUtils.show("登录授权失败..." + msg);
                break;
            case 10:
                // Login info arrived; the dialog stays until the next result code
                Logger.log("======loginInfo====" + ((LoginInfo) extra).toString());
                break;
            case 6:
                progressDialog.dismiss();
                ToastUtils.show("尚未登录或已登录过期,请重新登录");
                break;
            case 2:
                progressDialog.dismiss();
                ToastUtils.show("登录授权取消...");
                break;
            default:
                progressDialog.dismiss();
                break;
        }
    }

    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        // Only hides the icon; onPhoneTouch and onTextChanged decide when it shows.
        if (!hasFocus) {
            binding.ivClear.setVisibility(View.GONE);
        }
    }

    private boolean onPhoneTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN: the caret hidden in onCreate appears on the first touch, and
        // the clear icon shows only if the field has text.
        if (motionEvent.getAction() == 0) {
            binding.phoneEditText.setCursorVisible(true);
            binding.ivClear.setVisibility(TextUtils.isEmpty(binding.phoneEditText.getText()) ? View.GONE : View.VISIBLE);
        }
        // Returning false lets the EditText still handle the touch itself, so focus and caret
        // placement work as usual.
        return false;
    }

    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        // Losing focus hides both the clear and the visibility buttons.
        if (!hasFocus) {
            binding.clearPasswordButton.setVisibility(View.GONE);
            binding.togglePasswordButton.setVisibility(View.GONE);
        }
    }

    private boolean onPasswordTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            binding.passwordEditText.setCursorVisible(true);
            binding.clearPasswordButton.setVisibility(TextUtils.isEmpty(binding.passwordEditText.getText()) ? View.GONE : View.VISIBLE);
            // Unlike the clear button, the visibility toggle appears on any touch, even when the
            // field is empty.
            binding.togglePasswordButton.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void showAccounts(List<UserInfo> accounts) {
        // Clearing first makes a repeat call replace the list rather than extend it; null or empty
        // input leaves it empty.
        accountList.clear();
        if (accounts != null && accounts.size() > 0) {
            accountList.addAll(accounts);
        }
        // The drop-down arrow shows only when at least one saved account exists.
        binding.ivMore.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        accountList.size();
    }

    @Override
    public void enableResendCode() {
        // The countdown calls this when it ends, re-enabling the button with a retry label.
        binding.getCodeButton.setEnabled(true);
        binding.getCodeButton.setText("重新获取");
    }

    @Override
    public void startCountdown(int seconds) {
        // Called for each tick; for example seconds = 59 shows "59s" on a disabled button.
        binding.getCodeButton.setEnabled(false);
        binding.getCodeButton.setText(seconds + "s");
    }

    @Override
    public void onCodeSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void onRequestFailed(String errorMsg, boolean isNetworkError) {
        // Closes the loading view opened by showLoading; isNetworkError does not change the
        // handling.
        loadingView.hide();
        ToastUtils.show(errorMsg);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Attached only to the phone field, so it drives ivClear; the password field uses
        // clearButtonWatcher.
        binding.ivClear.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAccountSelected(int index, UserInfo account) {
        // setText fires onTextChanged, which shows ivClear for non-empty text, so the icon is
        // hidden again after the popup closes.
        binding.phoneEditText.setText("" + account.getBindPhoneNum());
        // Puts the caret after the inserted number.
        binding.phoneEditText.setSelection(("" + account.getBindPhoneNum()).length());
        accountPopup.dismiss();
        binding.ivClear.setVisibility(View.GONE);
    }

    @Override
    public void onAccountRemoved(int index, UserInfo account) {
        // The index is the popup's position, which matches accountList because the popup was given
        // this list; the account is also removed from UserInfoStore.
        accountList.remove(index);
        UserInfoStore.remove(account);
        accountPopup.setAccounts(accountList);
        // When the last account goes, the arrow hides and the popup closes, since nothing is left
        // to pick.
        if (accountList.size() == 0) {
            binding.ivMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    // ---- Lifecycle ----

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded before super, so the QQ manager receives the result that completes
        // loginWithQq.
        ThirdPartyLoginManager.getInstance().handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before any third-party callback can show or dismiss it.
        initProgressDialog();
        setTitleText("手机号注册");
        // binding is assigned only in createContentView, so that must have run by now; loadingView
        // wraps the container used by showLoading and onRequestFailed.
        loadingView = new CommentEmptyViewBuilder(binding.container);
        presenter.prepare();
        binding.ivClear.setVisibility(View.GONE);
        // The caret stays hidden until onPhoneTouch shows it.
        binding.phoneEditText.setCursorVisible(false);
        binding.phoneEditText.setOnFocusChangeListener((view, hasFocus) -> onPhoneFocusChanged(view, hasFocus));
        binding.phoneEditText.setOnTouchListener((view, event) -> onPhoneTouch(view, event));
        binding.phoneEditText.addTextChangedListener(this);
        // These flags add up to 129, the hidden value the toggle checks for, so the first tap on
        // the toggle reveals the password.
        binding.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePasswordButton.setImageResource(R.drawable.app_ic_pwd_hide);
        binding.passwordEditText.setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChanged(view, hasFocus));
        binding.passwordEditText.setOnTouchListener((view, event) -> onPasswordTouch(view, event));
        // clearButtonWatcher is a field initialised when the object is constructed, so it is
        // already set when onCreate runs.
        binding.passwordEditText.addTextChangedListener(clearButtonWatcher);
        binding.getCodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.loginAccountLayout.setOnClickListener(this);
        binding.loginQqLayout.setOnClickListener(this);
        binding.loginWxLayout.setOnClickListener(this);
        binding.registerLicenceText.setOnClickListener(this);
        binding.togglePasswordButton.setOnClickListener(this);
        binding.clearPasswordButton.setOnClickListener(this);
        binding.licenceCheckBox.setOnClickListener(this);
        binding.registerPrivacyText.setOnClickListener(this);
        // Same condition as the ll_login_account branch in onClick, which then opens
        // RegisterActivity instead of account login.
        if (AccountManager.getInstance().isLoggedIn() && AppState.accountRegisterMode) {
            binding.registerTypeText.setText("账号注册");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering removes AuthManager's reference to this activity's callback before the
        // activity goes away.
        if (wechatCallback != null) {
            AuthManager.getInstance().unregister(wechatCallback);
            wechatCallback = null;
        }
        if (smsCodePresenter != null) {
            // The countdown is only created on a code request, hence the null check before
            // cancelling it.
            smsCodePresenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected View createContentView() {
        binding = LoginPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public LoginPhonePresenter createPresenter() {
        // The presenter reports back through LoginPhoneCallback, which this activity implements.
        return new LoginPhonePresenter(this);
    }

    private TextWatcher clearButtonWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {}
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Counterpart of onTextChanged for the password field's clear button.
            binding.clearPasswordButton.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Only emptiness is checked here; the number's format is not validated.
                String phone = binding.phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (smsCodePresenter == null) {
                    smsCodePresenter = new SmsCodeCountdown(this);
                }
                // The countdown reports back through startCountdown, enableResendCode and
                // onCodeSent.
                smsCodePresenter.sendCode("", "", phone, 1);
                break;
            case R.id.tv_register_licence:
                AppRouter.openUrl(AgreementUrls.getUserAgreementUrl());
                break;
            case R.id.ll_login_account:
                // When both conditions hold the link opens RegisterActivity, otherwise
                // LoginByAccountActivity; this screen finishes with a fade, so the two replace
                // each other instead of stacking.
                startActivity(AccountManager.getInstance().isLoggedIn() && AppState.accountRegisterMode ? new Intent(getBaseContext(), RegisterActivity.class) : new Intent(getBaseContext(), LoginByAccountActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case R.id.tv_register_privacy:
                AppRouter.openUrl(AgreementUrls.getPrivacyUrl());
                break;
            case R.id.iv_more:
                hideSoftInput();
                // The keyboard is hidden first and the popup opens 200 ms later; the check inside
                // skips opening again if a popup is already showing.
                binding.phoneInputLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountPopup == null || !accountPopup.isShowing()) {
                            showAccountPopup();
                            binding.ivMore.setImageResource(R.drawable.app_ic_arrow_up);
                        }
                    }
                }, 200L);
                break;
            case R.id.iv_clear:
                binding.phoneEditText.setText("");
                break;
            case R.id.ll_login_wx:
                // Third-party sign-in needs the agreement box ticked, the same as the login
                // button.
                if (!binding.licenceCheckBox.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                } else {
                    loginWithWechat();
                }
                break;
            case R.id.ll_login_qq:
                if (!binding.licenceCheckBox.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                } else {
                    loginWithQq();
                }
                break;
            case R.id.iv_clear_pwd:
                binding.passwordEditText.setText("");
                break;
            case R.id.iv_toggle_pwd:
                // Switches between type values 145 (shown) and 129 (hidden). Changing the input
                // type moves the caret, so it is put back at the end of any existing text.
                if (binding.passwordEditText.getInputType() == 145) {
                    binding.passwordEditText.setInputType(129);
                    binding.togglePasswordButton.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    binding.passwordEditText.setInputType(145);
                    binding.togglePasswordButton.setImageResource(R.drawable.app_ic_pwd_show);
                }
                if (!TextUtils.isEmpty(binding.passwordEditText.getText())) {
                    binding.passwordEditText.setSelection(binding.passwordEditText.getText().toString().length());
                }
                break;
            case R.id.btn_login:
                String phoneNum = binding.phoneEditText.getText().toString();
                String smsCode = binding.codeEditText.getText().toString();
                String password = binding.passwordEditText.getText().toString();
                // Checks stop at the first failure, in this order: agreement, phone, SMS code,
                // then a password of 4 to 20 characters inclusive. For example "abc" (3) and a
                // 21-character password are rejected, while "abcd" passes.
                if (!binding.licenceCheckBox.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                } else if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    showToast("请输入4-20位密码");
                    return;
                } else {
                    presenter.loginWithPhone(phoneNum, smsCode, password);
                }
                break;
            case R.id.cb_licence:
                // The button's enabled state follows the box, and the login branch still rechecks
                // the box on click.
                binding.loginButton.setEnabled(binding.licenceCheckBox.isChecked());
                break;
        }
    }

}
