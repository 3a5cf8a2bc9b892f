/*
 * Account-and-password login screen with a drop-down of remembered accounts. Picking a remembered
 * account that has a saved token puts a masked placeholder in the password field and sets
 * tokenSaved. Login then uses the token instead of a password, and any change to the password text
 * drops that token. LoginPresenter2 reports back through showUserList, showError and
 * onLoginSuccess, while the popup reports through onAccountSelected and onAccountRemoved. The
 * screen also links to registration, phone login, one-click login, help and the agreement pages.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.LoginByAccountBinding;
import app.dialog.JumpHelper;
import app.dialog.LoadingHelper;
import app.login.NetEaseLoginHelper;
import app.presenter.LoginPresenter2;

import dialog.AccountPopup;
import dialog.HelpDialog;

import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseTitleActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.config.ServerConfig;

import java.util.ArrayList;
import java.util.List;

import util.ToastUtils;

import util.AccountStore;
import util.DimenUtils;

import api.AgreementUrls;

public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter2> implements LoginPresenter2.LoginView, AccountPopup.Listener, View.OnClickListener {
    /**
     * Set only when an account is picked from the list, and sent only with a token login.
     */
    private String userId;
    private String token;
    /**
     * True only between a token account being selected and the next change to the password text;
     * it decides which login call the login button makes.
     */
    private boolean tokenSaved;
    private LoginByAccountBinding binding;
    private LoadingHelper loadingHelper;

    /**
     * The one list shared with the popup, which receives this same instance through setData.
     */
    private List<UserInfo> accountList = new ArrayList<>();
    AccountPopup accountPopup;
    /**
     * A fixed 10-character placeholder so the field looks filled while a token stands in for the
     * password; it is never sent as a password.
     */
    private final String maskedPassword = "XXXXXXXXXX";

    /**
     * Runs from both onCreate and onNewIntent, so it resets the input state each time: icons and
     * cursors hidden, and the password emptied when a username is passed.
     */
    private void setupViews(Intent intent) {
        binding.clearAccountIcon.setVisibility(View.GONE);
        binding.clearPwdIcon.setVisibility(View.GONE);
        binding.accountInput.setCursorVisible(false);
        binding.pwdInput.setCursorVisible(false);
        binding.togglePwdIcon.setVisibility(View.GONE);

        binding.titleBar.rightText.setText("账号注册");
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        if (intent != null) {
            String username = intent.getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.accountInput.setText(username);
                binding.accountInput.setSelection(username.length());
                // This empty setText also fires passwordWatcher, which drops any saved token.
                binding.pwdInput.setText("");
            }
        }
        binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePwdIcon.setImageResource(R.drawable.app_ic_pwd_hide);

        binding.accountInput.setOnFocusChangeListener((view, hasFocus) -> onAccountFocusChange(view, hasFocus));
        binding.pwdInput.setOnFocusChangeListener((view, hasFocus) -> onPasswordFocusChange(view, hasFocus));

        binding.accountInput.setOnTouchListener((view, motionEvent) -> onAccountTouch(view, motionEvent));
        binding.pwdInput.setOnTouchListener((view, motionEvent) -> onPasswordTouch(view, motionEvent));
        binding.pwdInput.setOnKeyListener((view, i, keyEvent) -> onPasswordKey(view, i, keyEvent));
        binding.pwdInput.addTextChangedListener(passwordWatcher);
        binding.accountInput.addTextChangedListener(accountWatcher);
        // The recent accounts arrive later through showUserList.
        presenter.loadRecentUsers();
        // This overrides the visibility set above, so the registration link appears only when the
        // server config allows account registration.
        binding.titleBar.rightText.setVisibility(ServerConfig.isAccountRegister ? View.VISIBLE : View.GONE);
        binding.dividerLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.common_line));
        // The divider drawn between the children of dividerLayout is 2 dp wide and spans the full
        // height.
        drawable.setSize(DimenUtils.dp2px(2.0F), ViewGroup.LayoutParams.MATCH_PARENT);
        binding.dividerLayout.setDividerDrawable(drawable);
    }

    private void onPasswordFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.clearPwdIcon.setVisibility(View.GONE);
            binding.togglePwdIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false so the EditText still handles the touch itself (focus and cursor placement);
     * this only shows the cursor and, when there is text, the clear icon.
     */
    private boolean onAccountTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.accountInput.setCursorVisible(true);
            binding.clearAccountIcon.setVisibility(TextUtils.isEmpty(binding.accountInput.getText()) ? View.GONE : View.VISIBLE);
        }
        return false;
    }

    private boolean onPasswordTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            binding.pwdInput.setCursorVisible(true);
            binding.clearPwdIcon.setVisibility(TextUtils.isEmpty(binding.pwdInput.getText()) ? View.GONE : View.VISIBLE);
            binding.togglePwdIcon.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private boolean onPasswordKey(View view, int i, KeyEvent keyEvent) {
        // With a token saved, delete empties the whole field instead of removing one placeholder
        // character, and that empty setText drops the token through passwordWatcher.
        if (i == KeyEvent.KEYCODE_DEL && tokenSaved) {
            binding.pwdInput.setText("");
            return false;
        }
        return false;
    }

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // This fires on every change, including programmatic setText calls, so any code that
            // writes the password field must set token and tokenSaved again afterwards.
            token = "";
            tokenSaved = false;
            binding.clearPwdIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // The clear icon is shown only while the account field has text.
            binding.clearAccountIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            // Emptying the account, or editing it while a token is saved, empties the password,
            // which drops the token.
            if (TextUtils.isEmpty(charSequence) || tokenSaved) {
                binding.pwdInput.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void onAccountFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            binding.clearAccountIcon.setVisibility(View.GONE);
        }
    }


    private void toggleAccountPopup() {
        // Only opens the popup and never closes it; the arrow flips back through the dismiss
        // listener set in showAccountPopup.
        if (accountPopup == null || !accountPopup.isShowing()) {
            showAccountPopup();
            binding.moreIcon.setImageResource(R.drawable.app_ic_arrow_up);
        }
    }

    private void resetArrowIcon() {
        binding.moreIcon.setImageResource(R.drawable.app_ic_arrow_down);
    }

    /**
     * Used when the presenter reports that the token was rejected. Emptying the field drops the
     * token in memory, and every remembered entry whose name matches the typed account has its
     * token blanked in the list.
     */
    private void clearSavedToken() {
        binding.pwdInput.setText("");
        String account = binding.accountInput.getText().toString();
        if (!TextUtils.isEmpty(account)) {
            if (accountList.size() > 0) {
                for (UserInfo userInfo : accountList) {
                    if (TextUtils.equals(account, userInfo.getUserName())) {
                        userInfo.setToken("");
                    }
                }
            }
        }
    }

    private void showAccountPopup() {
        // The popup is built once, so its width is taken from the account row at that first
        // opening.
        if (accountPopup == null) {
            accountPopup = new AccountPopup(this, 0);
            accountPopup.setWidth(binding.accountLayout.getWidth());
            accountPopup.setListener(this);
            accountPopup.setOnDismissListener(() -> resetArrowIcon());
        }
        accountPopup.setData(accountList);
        // The negative 2 dp offset pulls the drop-down up slightly so it overlaps the account row.
        accountPopup.showAsDropDown(binding.accountLayout, 0, DimenUtils.dp2px(2.0F) * -1);
    }

    @Override
    public void showLoading() {
        loadingHelper.show();
    }

    @Override
    public void showUserList(List<UserInfo> users) {
        accountList.clear();
        if (users != null && users.size() > 0) {
            accountList.addAll(users);
        }
        // The arrow for opening the list is shown only when there is at least one remembered
        // account.
        binding.moreIcon.setVisibility(accountList.size() == 0 ? View.GONE : View.VISIBLE);
        // The first remembered account is chosen automatically only when the user has not typed an
        // account yet.
        if (accountList.size() > 0 && TextUtils.isEmpty(binding.accountInput.getText().toString())) {
            onAccountSelected(0, users.get(0));
        }
    }

    @Override
    public void showError(String errMsg, boolean clearToken) {
        loadingHelper.hide();
        ToastUtils.show(errMsg);
        if (clearToken) {
            clearSavedToken();
        }
    }

    @Override
    public void onAccountRemoved(int index, UserInfo user) {
        // The entry is removed by position from the shared list and from AccountStore, then the
        // popup is refreshed. When the last entry goes, the arrow is hidden and the popup closed.
        accountList.remove(index);
        AccountStore.remove(user);
        accountPopup.setData(accountList);
        if (accountList.size() == 0) {
            binding.moreIcon.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        finish();
    }

    @Override
    protected View createContentView() {
        binding = LoginByAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onAccountSelected(int index, UserInfo user) {
        // The field is switched back to hidden input first so the placeholder is never shown in
        // clear text.
        binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.togglePwdIcon.setImageResource(R.drawable.app_ic_pwd_hide);
        userId = user.getUserId();
        // Setting the account text fires accountWatcher, which empties the password if a token was
        // saved from an earlier pick. Adding "" turns a null name into the text "null".
        binding.accountInput.setText(user.getUserName() + "");
        binding.accountInput.setSelection(binding.accountInput.getText().toString().length());
        if (TextUtils.isEmpty(user.getToken())) {
            binding.pwdInput.setText("");
        } else {
            // setText fires passwordWatcher, which clears token and tokenSaved. That is why the
            // token is stored only after this line; swapping the order would lose it.
            binding.pwdInput.setText(maskedPassword);
            binding.pwdInput.setSelection(maskedPassword.length());
            token = user.getToken();
            tokenSaved = true;
        }
        binding.accountInput.setCursorVisible(false);
        binding.pwdInput.setCursorVisible(false);
        binding.clearPwdIcon.setVisibility(View.GONE);
        binding.clearAccountIcon.setVisibility(View.GONE);
        binding.togglePwdIcon.setVisibility(View.GONE);

        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号登录");
        loadingHelper = new LoadingHelper(binding.container);
        setupViews(getIntent());
        binding.togglePwdIcon.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
        binding.moreIcon.setOnClickListener(this);
        binding.clearPwdIcon.setOnClickListener(this);
        binding.clearAccountIcon.setOnClickListener(this);
        binding.getHelpText.setOnClickListener(this);
        binding.titleBar.rightText.setOnClickListener(this);
        binding.loginPhoneText.setOnClickListener(this);
        binding.registerLicenceText.setOnClickListener(this);
        binding.licenceCheck.setOnClickListener(this);
        binding.registerPrivacyText.setOnClickListener(this);

        // One-click login is offered only when the helper has a non-empty business id.
        if (!TextUtils.isEmpty(NetEaseLoginHelper.getInstance().getBusinessId())) {
            binding.loginNeteaseButton.setVisibility(View.VISIBLE);
            binding.loginNeteaseButton.setOnClickListener(this);
        } else {
            binding.loginNeteaseButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can carry a different username, so the views are set up again with it.
        setupViews(intent);
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new LoginPresenter2(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more: {
                hideKeyboard();
                // The keyboard is hidden first, and the popup opens 200 ms later.
                binding.accountLayout.postDelayed(() -> toggleAccountPopup(), 200);
                break;
            }
            case R.id.iv_clear_account: {
                binding.accountInput.setText("");
                break;
            }
            case R.id.iv_clear_pwd: {
                binding.pwdInput.setText("");
                break;
            }
            case R.id.iv_toggle_pwd: {
                if (binding.pwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    //隐藏密码
                    binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.togglePwdIcon.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    // The placeholder is emptied before the input becomes visible, so showing the
                    // password with a token saved drops the token and reveals nothing.
                    if (tokenSaved) {
                        binding.pwdInput.setText("");
                    }
                    //显示密码
                    binding.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.togglePwdIcon.setImageResource(R.drawable.app_ic_pwd_show);
                }
                // Changing the input type may move the cursor, so it is put back at the end of any
                // text.
                if (!TextUtils.isEmpty(binding.pwdInput.getText())) {
                    binding.pwdInput.setSelection(binding.pwdInput.getText().toString().length());
                }
                break;
            }
            case R.id.btn_login: {
                String _username = binding.accountInput.getText().toString();
                String _password = binding.pwdInput.getText().toString();
                // Checks run in order: agreement accepted, then an account of 4 to 20 characters.
                // For example, "abc" is rejected with the length toast.
                if (!binding.licenceCheck.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                }
                if (TextUtils.isEmpty(_username) || (_username.length() < 4 || _username.length() > 20)) {
                    showToast("请输入4-20位账号");
                    return;
                }
                // A saved token skips the password check completely; otherwise the password must
                // also be 4 to 20 characters.
                if (tokenSaved) {
                    presenter.loginByToken(_username, token, userId);
                } else {
                    if (TextUtils.isEmpty(_password) || (_password.length() < 4 || _password.length() > 20)) {
                        showToast("请输入4-20位密码");
                        return;
                    }
                    presenter.loginByPassword(_username, _password);
                }
                break;
            }
            case R.id.tv_title_text_btn: {
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            }
            case R.id.tv_get_help: {
                new HelpDialog(this).show();
                break;
            }
            case R.id.cb_licence: {
                // The login button is enabled only while the agreement box is checked.
                binding.loginButton.setEnabled(binding.licenceCheck.isChecked());
                break;
            }
            case R.id.tv_register_licence: {
                JumpHelper.openUrlLink(AgreementUrls.getLicenceUrl());
                break;
            }
            case R.id.tv_register_privacy: {
                JumpHelper.openUrlLink(AgreementUrls.getPrivacyUrl());
                break;
            }
            case R.id.tv_login_phone: {
                startActivity(new Intent(getBaseContext(), LoginByPhoneActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The phone login screen replaces this one with a fade rather than stacking on top
                // of it.
                finish();
                break;
            }
            case R.id.tv_login_netease: {
                NetEaseLoginHelper.getInstance().onePass(this, new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenSuccess(String nickName, String accessToken) {
                        // The one-click nickname and access token go to the presenter; errors and
                        // cancels only show a toast, and the screen stays open.
                        presenter.loginByOneClick(nickName, accessToken);
                    }

                    @Override
                    public void onGetTokenError(String activityName, String errorMsg) {
                        showToast(String.format("一键登录失败（%s）", errorMsg));
                    }

                    @Override
                    public void onCancelGetToken() {
                        showToast("一键登录取消");
                    }
                });
                break;
            }
        }
    }
}
