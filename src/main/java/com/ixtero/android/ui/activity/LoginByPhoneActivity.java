/*
 * Registers a new account from a phone number, SMS code and password, and also offers a switch to
 * account login or registration and one-click login. Each input shows its clear and visibility
 * buttons only while it is touched and not empty, and a drop-down of saved accounts can fill the
 * phone field. A CountdownPresenter drives the resend button through updateCountdown and
 * onFinished. Every click goes through onClick by view id, which checks the input locally before
 * handing it to LoginPresenter2; the presenter reports back through onLoginSuccess, showLoading,
 * showError and showUserList. The view binding is assigned in createContentView and must exist
 * before onCreate's setup runs.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import account.AccountPopup;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.config.ServerConfig;
import app.dialog.ConfigSwitch;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.binding.LoginByPhoneBinding;
import app.login.NetEaseLoginHelper;
import app.presenter.CountdownPresenter;
import app.presenter.LoginPresenter2;

import java.util.ArrayList;
import java.util.List;

import result.ResultDispatcher;
import user.UserStore;

import util.ToastUtils;

import util.AccountStore;
import util.DimenUtils;

import api.AgreementUrls;

/**
 * The activity fills five listener roles at once: countdown view, login view, phone-field
 * TextWatcher, account-popup listener and the shared click handler for every clickable view.
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter2> implements
        CountdownPresenter.CountdownView,
        LoginPresenter2.LoginView,
        TextWatcher,
        AccountPopup.AccountListener,
        View.OnClickListener {

    private LoginByPhoneBinding binding;
    /**
     * Saved accounts for the drop-down. showUserList replaces them and onAccountRemoved shrinks
     * them; that method removes by the index the popup reports, so the popup must always be fed
     * this same list.
     */
    private List<UserInfo> accountList = new ArrayList<>();
    /**
     * Created lazily on the first open in showAccountPopup and reused after that.
     */
    private AccountPopup accountPopup;
    private LoadingHelper loadingHelper;
    /**
     * Created on the first code request, so countdown callbacks can only arrive after the button
     * has been pressed once.
     */
    private CountdownPresenter smsPresenter;

    /**
     * Watcher for the password field, kept apart from the activity's own TextWatcher methods,
     * which serve the phone field; it only toggles the password clear button.
     */
    private TextWatcher pwdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                binding.clearPwdButton.setVisibility(View.GONE);
            } else {
                binding.clearPwdButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 覆写方法

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    protected View createContentView() {
        binding = LoginByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onStarted() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void onFinished() {
        // The countdown has ended, so the button is enabled again and a new code can be requested.
        binding.getCodeButton.setEnabled(true);
        binding.getCodeButton.setText("重新获取");
    }

    @Override
    public void updateCountdown(int tick) {
        // Each tick keeps the button disabled and shows the seconds left; for example, tick 42
        // shows "42s".
        binding.getCodeButton.setEnabled(false);
        binding.getCodeButton.setText(tick + "s");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Phone-field watcher: the clear button shows only while the field holds text.
        if (TextUtils.isEmpty(charSequence)) {
            binding.clearPhoneButton.setVisibility(View.GONE);
        } else {
            binding.clearPhoneButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void showError(String msg, boolean checkContent) {
        // Hides the loading overlay before showing the message, so a failed request does not leave
        // it on screen.
        loadingHelper.hide();
        ToastUtils.show(msg);
    }

    @Override
    public void showUserList(List<UserInfo> list) {
        // The list is replaced, not appended to. A null or empty result leaves it empty and hides
        // the drop-down arrow.
        accountList.clear();
        if (list != null && list.size() > 0) {
            accountList.addAll(list);
        }
        binding.moreButton.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        accountList.size();
    }

    @Override
    public void onAccountRemoved(int i, UserInfo userInfo) {
        // Removes the account from the in-memory list, then from the stored accounts, then
        // refreshes the popup with the shorter list. Once the last account is gone, the arrow is
        // hidden and the popup closed.
        accountList.remove(i);
        AccountStore.removeAccount(userInfo);
        accountPopup.setAccounts(accountList);
        if (accountList.size() == 0) {
            binding.moreButton.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void onAccountSelected(int i, UserInfo userInfo) {
        binding.phoneInput.setText("" + userInfo.getBindPhoneNum());
        // Puts the cursor after the last digit.
        binding.phoneInput.setSelection(("" + userInfo.getBindPhoneNum()).length());
        accountPopup.dismiss();
        // setText above fires onTextChanged, which shows the clear button for the non-empty
        // number, so this hide must come after it.
        binding.clearPhoneButton.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号注册");
        // Built before the presenter's first request, since showLoading and showError call it
        // without a null check.
        loadingHelper = new LoadingHelper(binding.root);
        presenter.loadUserList();

        //判断手机输入
        binding.clearPhoneButton.setVisibility(View.GONE);
        // The cursor stays hidden until the field is touched; onPhoneTouch turns it on.
        binding.phoneInput.setCursorVisible(false);
        binding.phoneInput.setOnFocusChangeListener((view, b) -> onPhoneFocusChange(view, b));
        binding.phoneInput.setOnTouchListener((view, motionEvent) -> onPhoneTouch(view, motionEvent));
        binding.phoneInput.addTextChangedListener(this);

        //判断密码输入，129 为隐藏密码
        binding.pwdInput.setInputType(129);
        binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
        binding.pwdInput.setOnFocusChangeListener((view, b) -> onPwdFocusChange(view, b));
        binding.pwdInput.setOnTouchListener((view, motionEvent) -> onPwdTouch(view, motionEvent));
        binding.pwdInput.addTextChangedListener(pwdWatcher);

        // 点击事件
        binding.getCodeButton.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
        binding.clearPhoneButton.setOnClickListener(this);
        binding.registerLicenceText.setOnClickListener(this);
        binding.loginAccountText.setOnClickListener(this);
        binding.togglePwdButton.setOnClickListener(this);
        binding.clearPwdButton.setOnClickListener(this);
        binding.agreementCheck.setOnClickListener(this);
        binding.registerPrivacyText.setOnClickListener(this);
        // The one-click login link appears, and gets a click handler, only when the helper has a
        // business id.
        if (!TextUtils.isEmpty(NetEaseLoginHelper.getInstance().getBusinessId())) {
            binding.loginNeteaseText.setVisibility(View.VISIBLE);
            binding.loginNeteaseText.setOnClickListener(this);
        } else {
            binding.loginNeteaseText.setVisibility(View.GONE);
        }

        // onClick checks the same condition to pick between RegisterActivity and
        // LoginByAccountActivity, so the label and the target stay in step.
        if (ConfigSwitch.getInstance().isEnabled() && ServerConfig.isAccountRegister) {
            binding.loginAccountText.setText("账号注册");
        }

        //表单分割线
        binding.formLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(getResources().getColor(R.color.common_line));
        // The divider is dp(2) wide with height -1. SHOW_DIVIDER_MIDDLE draws it only between
        // children, never before the first or after the last.
        divider.setSize(DimenUtils.dp(2), -1);
        binding.formLayout.setDividerDrawable(divider);
    }

    /**
     * On finger down, shows the cursor and shows the clear button only if the field has text. It
     * returns false so the EditText still handles the touch for focus and cursor placement.
     */
    private boolean onPhoneTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.phoneInput.setCursorVisible(true);
            binding.clearPhoneButton.setVisibility(
                    TextUtils.isEmpty(binding.phoneInput.getText()) ? View.GONE : View.VISIBLE
            );
        }
        return false;
    }

    /**
     * Leaving the field hides the clear button; the next touch or text change brings it back.
     */
    private void onPhoneFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.clearPhoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Leaving the password field hides both its clear and visibility buttons; onPwdTouch shows
     * them again.
     */
    private void onPwdFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.clearPwdButton.setVisibility(View.GONE);
            binding.togglePwdButton.setVisibility(View.GONE);
        }
    }

    private boolean onPwdTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.pwdInput.setCursorVisible(true);
            binding.clearPwdButton.setVisibility(
                    TextUtils.isEmpty(binding.pwdInput.getText()) ? View.GONE : View.VISIBLE
            );
            // Unlike the clear button, the visibility toggle appears on any touch, even when the
            // field is empty.
            binding.togglePwdButton.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Creates the popup once, sized to the anchor's width at that moment, and reloads its accounts
     * on every open. The y offset of -dp(2) moves it up two dp so it overlaps the anchor's bottom
     * edge.
     */
    private void showAccountPopup() {
        if (accountPopup == null) {
            accountPopup = new AccountPopup(this, 1);
            accountPopup.setWidth(binding.accountAnchor.getWidth());
            accountPopup.setListener(this);
            // Whatever closes the popup, the arrow turns back down.
            accountPopup.setOnDismissListener(() -> resetMoreArrow());
        }
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(binding.accountAnchor, 0, -1 * DimenUtils.dp(2));
    }

    private void resetMoreArrow() {
        binding.moreButton.setImageResource(R.drawable.app_ic_arrow_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to ResultDispatcher first, before the base class handles them.
        ResultDispatcher.getInstance().dispatch(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        UserStore.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more: {
                hideKeyboard();
                // The popup opens 200 ms after the keyboard is hidden. The check inside stops a
                // second tap from opening it twice, and the arrow turns up only when the popup
                // actually opens.
                binding.accountAnchor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountPopup == null || !accountPopup.isShowing()) {
                            showAccountPopup();
                            binding.moreButton.setImageResource(R.drawable.app_ic_arrow_up);
                        }
                    }
                }, 200);
                break;
            }
            case R.id.iv_clear: {
                binding.phoneInput.setText("");
                break;
            }
            case R.id.iv_clear_pwd: {
                binding.pwdInput.setText("");
                break;
            }
            case R.id.iv_toggle_pwd: {
                // 145 为可见密码，129 为隐藏密码
                if (binding.pwdInput.getInputType() == 145) {
                    binding.pwdInput.setInputType(129);
                    binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    binding.pwdInput.setInputType(145);
                    binding.togglePwdButton.setImageResource(R.drawable.app_ic_pwd_show);
                }
                // After the type change, moves the cursor back to the end if there is text.
                if (!TextUtils.isEmpty(binding.pwdInput.getText())) {
                    binding.pwdInput.setSelection(binding.pwdInput.getText().toString().length());
                }
                break;
            }
            case R.id.tv_get_code: {
                String phone = binding.phoneInput.getText().toString();
                // A code is requested for any non-empty phone; the number's format is not checked
                // here.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (smsPresenter == null) {
                    smsPresenter = new CountdownPresenter(this);
                }
                //发送短信
                smsPresenter.queueVerifyRequest("", "", phone, 1);
                break;
            }
            case R.id.btn_login: {
                String phone = binding.phoneInput.getText().toString();
                String smsCode = binding.codeInput.getText().toString();
                String pwd = binding.pwdInput.getText().toString();

                // Checks run in this order and stop at the first failure: agreement, phone, SMS
                // code, then password length from 4 to 20 inclusive. For example, "abc" is
                // rejected, "abcd" passes and 21 characters are rejected.
                if (!binding.agreementCheck.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 20) {
                    showToast("请输入4-20位密码");
                    return;
                }
                presenter.registerAndLogin(phone, smsCode, pwd);
                break;
            }
            case R.id.tv_login_account: {
                // Both branches call finish(), so this screen is closed rather than left under the
                // next one.
                if (ConfigSwitch.getInstance().isEnabled() && ServerConfig.isAccountRegister) {
                    startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                } else {
                    startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    finish();
                }
                break;
            }
            case R.id.tv_login_netease: {
                // Only a successful token reaches the presenter; an error or a cancel just shows a
                // toast.
                NetEaseLoginHelper.getInstance().onePass(this, new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String accessCode, String token) {
                        presenter.loginByOneClick(accessCode, token);
                    }

                    @Override
                    public void onGetTokenError(String accessCode, String error) {
                        showToast(String.format("一键登录失败（%s）", error));
                    }

                    @Override
                    public void onCancelGetToken() {
                        showToast("一键登录取消");
                    }
                });
                break;
            }
            case R.id.cb_licence: {
                // The login button's enabled state follows the checkbox; the btn_login branch also
                // checks the box before submitting.
                binding.loginButton.setEnabled(binding.agreementCheck.isChecked());
                break;
            }
            case R.id.tv_register_licence: {
                JumpHelper.openUrlLink(AgreementUrls.getLicenseUrl());
                break;
            }
            case R.id.tv_register_privacy: {
                JumpHelper.openUrlLink(AgreementUrls.getPrivacyUrl());
                break;
            }
        }
    }
}
