/*
 * Account-and-password login screen. The presenter delivers saved accounts to
 * onSavedAccountsLoaded, which fills a dropdown popup and selects the first account when the
 * username box is empty. Picking an account that has a token puts masked text in the password
 * field and sets hasSavedToken, so Login calls loginByToken instead of loginByPassword. Two text
 * watchers guard that state: any password edit drops the token, and username edits can wipe the
 * password. initViews runs from both onCreate and onNewIntent, so a new intent can prefill the
 * username.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import config.AppState;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;

import databinding.ActivityLoginByAccountBinding;

import dialog.AccountPopupWindow;
import dialog.LoginHelpDialog;

import helper.AppRouter;
import helper.CommentEmptyViewBuilder;

import java.util.ArrayList;
import java.util.List;

import presenter.LoginPhonePresenter;

import tools.AppUtils;
import tools.UserInfoStore;

import utils.ToastUtils;

import web.AgreementUrls;

/**
 * 登录
 */

public class LoginByAccountActivity extends BaseTitleActivity<LoginPhonePresenter>
        implements LoginPhonePresenter.LoginPhoneCallback, AccountPopupWindow.AccountPopupListener, View.OnClickListener {

    private ActivityLoginByAccountBinding binding;
    /**
     * Text shown in the password field while a saved token is held; only its length is used, and
     * login sends the token, not this text.
     */
    private final String placeholderPassword = "XXXXXXXXXX";
    AccountPopupWindow accountPopup;
    /**
     * Id of the account last picked from the saved list, passed along with a token login.
     */
    private String userId;
    private List<UserInfo> savedAccounts = new ArrayList<>();

    private TextWatcher accountWatcher;
    private TextWatcher passwordWatcher;
    /**
     * savedToken and hasSavedToken are set together in onAccountSelected and reset together by
     * accountWatcher on any password change.
     */
    private String savedToken;
    private boolean hasSavedToken;
    private CommentEmptyViewBuilder loadingDialog;

    @Override
    protected View createContentView() {
        binding = ActivityLoginByAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onAccountDeleted(int position, UserInfo userInfo) {
        //从缓存中删除账号
        savedAccounts.remove(position);
        // position must index savedAccounts as shown in the popup; the entry is removed both in
        // memory and from UserInfoStore, and the popup closes once the list is empty.
        UserInfoStore.remove(userInfo);
        accountPopup.setAccounts(savedAccounts);
        if (savedAccounts.size() == 0) {
            binding.ivMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public LoginPhonePresenter createPresenter() {
        return new LoginPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_licence:
                // The login button is enabled only while the agreement box is checked.
                binding.btnLogin.setEnabled(binding.cbLicence.isChecked());
                break;
            case R.id.tv_title_text_btn:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.ll_login_phone:
                startActivity(new Intent(getBaseContext(), LoginByPhoneActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case R.id.iv_more:
                hideKeyboard();

                // The popup opens 200 ms after hideKeyboard is called rather than in the same
                // click, so it is anchored after the keyboard request has been made.
                binding.layoutAccount.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandAccountList();
                    }
                }, 200);
                break;
            case R.id.iv_clear_account:
                binding.etUsername.setText("");
                break;
            case R.id.iv_clear_pwd:
                binding.etPwd.setText("");
                break;
            case R.id.iv_toggle_pwd: {
                // 145 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD. 129 is
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD.
                if (binding.etPwd.getInputType() == (145)) {
                    binding.etPwd.setInputType(129);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);

                } else {
                    // When the text is revealed while a token is held, the masked text is cleared
                    // first so it is never shown readable. Clearing fires accountWatcher, which
                    // drops the token, so the next login needs a typed password.
                    if (hasSavedToken) {
                        binding.etPwd.setText("");
                    }
                    binding.etPwd.setInputType(145);
                    binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
                }
                // Keeps the cursor at the end of any text after the type switch.
                if (!TextUtils.isEmpty(binding.etPwd.getText())) {
                    binding.etPwd.setSelection(binding.etPwd.getText().toString().length());
                }
                break;
            }

            case R.id.btn_login:
                String username = binding.etUsername.getText().toString();
                String password = binding.etPwd.getText().toString();
                // Checks run in order: agreement, username length 4 to 20, then either the saved
                // token or a password of 4 to 20 characters. E.g. username "abc" stops at the
                // second check, and with a token held the password is not checked at all.
                if (!binding.cbLicence.isChecked()) {
                    showToast3("请同意《用户协议和隐私协议》");
                } else if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 20) {
                    showToast3("请输入4-20位账号");
                } else if (hasSavedToken) {
                    presenter.loginByToken(username, savedToken, userId);
                } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 20) {
                    showToast3("请输入4-20位密码");
                } else {
                    presenter.loginByPassword(username, password);
                }

                break;
            case R.id.tv_get_help:
                new LoginHelpDialog(this).show();
                break;
            case R.id.tv_register_licence:
                AppRouter.openWeb(AgreementUrls.getUserAgreementUrl());
                break;
            case R.id.tv_register_privacy:
                AppRouter.openWeb(AgreementUrls.getPrivacyUrl());
                break;

        }
    }

    @Override
    public void onLoginSuccess() {
        showToast3("登录成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号登录");
        // The loading overlay covers layoutContent; onLoginStart shows it and onLoginFailed hides
        // it.
        loadingDialog = new CommentEmptyViewBuilder(binding.layoutContent);

        initViews(getIntent());

        binding.ivTogglePwd.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.ivClearAccount.setOnClickListener(this);
        binding.ivClearPwd.setOnClickListener(this);
        binding.tvRegisterLicence.setOnClickListener(this);
        binding.layoutTitle.tvTitleTextBtn.setOnClickListener(this);
        binding.tvGetHelp.setOnClickListener(this);
        binding.llLoginPhone.setOnClickListener(this);
        binding.cbLicence.setOnClickListener(this);
        binding.tvRegisterPrivacy.setOnClickListener(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initViews(intent);
    }

    /**
     * Resets the form to its idle look, applies an optional "username" extra and installs the
     * field listeners and watchers. It then asks the presenter for saved accounts, which arrive in
     * onSavedAccountsLoaded.
     */
    private void initViews(Intent intent) {
        this.binding.ivClearPwd.setVisibility(View.GONE);
        binding.ivClearAccount.setVisibility(View.GONE);
        binding.etUsername.setCursorVisible(false);
        binding.etPwd.setCursorVisible(false);
        binding.ivTogglePwd.setVisibility(View.GONE);
        binding.layoutTitle.tvTitleTextBtn.setText("账号注册");
        if (null != intent) {
            String value = intent.getStringExtra("username");
            // A username given through the intent replaces the old one and clears the password.
            if (!TextUtils.isEmpty(value)) {
                binding.etUsername.setText(value);
                binding.etUsername.setSelection(value.length());
                binding.etPwd.setText("");
            }
        }

        // The AppState.registerEnabled check at the end of this method overrides this.
        binding.layoutTitle.tvTitleTextBtn.setVisibility(View.VISIBLE);

        // 129 is the masked password type, so the field always starts hidden with the matching
        // icon.
        binding.etPwd.setInputType(129);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);

        binding.etUsername.setOnFocusChangeListener((v, h) -> onAccountFocusChanged(v, h));
        binding.etPwd.setOnFocusChangeListener((v, h) -> onPasswordFocusChanged(v, h));
        binding.etUsername.setOnTouchListener((v, event) -> onAccountTouched(v, event));
        binding.etPwd.setOnTouchListener((v, event) -> onPasswordTouched(v, event));
        //当密码内容被自动填充的时候，需要在按下删除键时清除自动填充的内容
        binding.etPwd.setOnKeyListener((v, keyCode, event) -> onPasswordKeyPressed(v, keyCode, event));
        // accountWatcher watches the password field and passwordWatcher watches the username
        // field.
        binding.etPwd.addTextChangedListener(accountWatcher);
        binding.etUsername.addTextChangedListener(passwordWatcher);
        presenter.loadSavedAccounts();
        binding.layoutTitle.tvTitleTextBtn.setVisibility(AppState.registerEnabled ? View.VISIBLE : View.GONE);
    }

    private void expandAccountList() {
        // Does nothing while the popup is already showing.
        if (accountPopup == null || !accountPopup.isShowing()) {
            showAccountPopup();
            binding.ivMore.setImageResource(R.drawable.app_ic_arrow_up);
        }
    }

    private void setArrowDown() {
        binding.ivMore.setImageResource(R.drawable.app_ic_arrow_down);
    }

    @Override
    public void onSavedAccountsLoaded(List<UserInfo> userInfos) {
        // The list is replaced, not merged; null or empty input leaves it empty and hides the
        // dropdown arrow.
        savedAccounts.clear();
        if (userInfos != null && userInfos.size() > 0) {
            savedAccounts.addAll(userInfos);
        }
        binding.ivMore.setVisibility(savedAccounts.size() == 0
                ? View.GONE : View.VISIBLE);
        // Auto-selection happens only when the username is empty, so a username given through the
        // intent is kept.
        if (savedAccounts.size() > 0 && TextUtils.isEmpty(binding.etUsername.getText().toString())) {
            onAccountSelected(0, userInfos.get(0));
        }
    }

    private void showAccountPopup() {
        // Created once and reused; its width matches the account row, and dismissing it turns the
        // arrow back down.
        if (accountPopup == null) {
            accountPopup = new AccountPopupWindow(this, 0);
            accountPopup.setWidth(binding.layoutAccount.getWidth());
            accountPopup.setListener(this);
            accountPopup.setOnDismissListener(() -> {
                setArrowDown();
            });
        }
        accountPopup.setAccounts(savedAccounts);
        // Shown below the account row, lifted by 2 dp.
        accountPopup.showAsDropDown(binding.layoutAccount, 0, -1 * AppUtils.dp2px(2.0F));
    }

    /**
     * Runs when a login fails with an expired session. It clears the password, which through
     * accountWatcher also drops hasSavedToken, and blanks the token of each in-memory saved
     * account with the same username; UserInfoStore is not touched here.
     */
    private void clearSavedTokens() {
        binding.etPwd.setText("");
        String username = binding.etUsername.getText().toString();
        if (!TextUtils.isEmpty(username)) {
            if (savedAccounts.size() > 0) {
                for (UserInfo info : savedAccounts) {
                    if (TextUtils.equals(username, info.getUserName())) {
                        info.setToken("");
                    }
                }
            }
        }
    }

    @Override
    public void onAccountSelected(int position, UserInfo userInfo) {
        //切换账号，显示该账号密码所对应的密码

        binding.etPwd.setInputType(129);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
        userId = userInfo.getUserId();
        // Setting the username fires passwordWatcher, which may clear the password; the password
        // is set again just after, so this order matters.
        binding.etUsername.setText("" + userInfo.getUserName());
        binding.etUsername.setSelection(binding.etUsername.getText().toString().length());
        // An account without a token just gets an empty password field.
        if (TextUtils.isEmpty(userInfo.getToken())) {
            binding.etPwd.setText("");
        } else {
            // Setting this text fires accountWatcher, which resets savedToken and hasSavedToken;
            // they are assigned after it for that reason, and moving them above this line would
            // lose the token.
            binding.etPwd.setText(placeholderPassword);
            binding.etPwd.setSelection(placeholderPassword.length());
            savedToken = userInfo.getToken();
            hasSavedToken = true;
        }
        // Returns the form to its idle look: cursors and the clear and toggle icons stay hidden
        // until the fields are touched.
        binding.etUsername.setCursorVisible(false);
        binding.etPwd.setCursorVisible(false);
        binding.ivClearAccount.setVisibility(View.GONE);
        binding.ivClearPwd.setVisibility(View.GONE);
        binding.ivTogglePwd.setVisibility(View.GONE);
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onLoginFailed(String error, boolean isSessionExpired) {
        loadingDialog.hide();
        ToastUtils.show(error);
        // Only an expired session wipes the held token; other failures keep it for a retry.
        if (isSessionExpired) {
            clearSavedTokens();
        }
    }

    @Override
    public void onLoginStart() {
        loadingDialog.showLoading();
    }

    private void onAccountFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            binding.ivClearAccount.setVisibility(View.GONE);
        }
    }

    private void onPasswordFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            binding.ivClearPwd.setVisibility(View.GONE);
            binding.ivTogglePwd.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false so the EditText still handles the touch; this only reveals the cursor and, for
     * non-empty text, the clear icon.
     */
    private boolean onAccountTouched(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.etUsername.setCursorVisible(true);
            binding.ivClearAccount.setVisibility(TextUtils.isEmpty(binding.etUsername.getText()) ? View.GONE : View.VISIBLE);
        }
        return false;
    }

    private boolean onPasswordTouched(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            binding.etPwd.setCursorVisible(true);
            binding.ivClearPwd.setVisibility(TextUtils.isEmpty(binding.etPwd.getText()) ? View.GONE : View.VISIBLE);
            binding.ivTogglePwd.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private boolean onPasswordKeyPressed(View v, int keyCode, KeyEvent event) {
        // With a token held, Delete wipes all of the masked text at once, and the resulting change
        // drops the token through accountWatcher. Returning false lets the key still reach the
        // field.
        if (keyCode == KeyEvent.KEYCODE_DEL && hasSavedToken) {
            binding.etPwd.setText("");
        }
        return false;
    }

    {
        // Both watchers are built in an instance initializer, so they exist before initViews in
        // onCreate adds them to the fields.
        accountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the password text, including the masked text being set or cleared,
                // forgets the saved token, so only untouched masked text logs in by token.
                savedToken = "";
                hasSavedToken = false;
                binding.ivClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.ivClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Clearing the username, or editing it while a token is held, empties the
                // password. E.g. typing one letter after picking an account with a token removes
                // the masked text, and that in turn drops the token.
                if (TextUtils.isEmpty(s) || hasSavedToken) {
                    binding.etPwd.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
    }


}
