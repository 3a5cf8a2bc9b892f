/*
 * Lets a signed-in user change the login password by typing the old and the new password. onCreate
 * binds the views, shows the account name from UserSession and masks both fields. onClick checks
 * that each password is 4 to 20 characters and passes the account name and both passwords to
 * ModifyPwdPresenter. The presenter answers through onError, which shows its message, or
 * onSuccess, which saves any returned user info and closes the screen. Two eye buttons switch each
 * field between masked and plain text on their own.
 */
package com.norvatro.android.ui.activity;

import account.UserSession;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.data.entity.UserInfo;
import com.norvatro.android.ui.widget.button.AlphaButton;

import presenter.ModifyPwdPresenter;

import util.ToastUtils;

/**
 * 修改登录密码
 */
public class ModifyPwdActivity extends BaseTitleActivity<ModifyPwdPresenter>
        implements View.OnClickListener, ModifyPwdPresenter.ModifyPwdView {
    private TextView tvUsername;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private AlphaButton btnOk;
    private ImageButton ivToggleOldPwd;
    private ImageButton ivToggleNewPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_modify_pwd;
    }

    @Override
    public ModifyPwdPresenter createPresenter() {
        return new ModifyPwdPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // The submit, old-field eye and new-field eye all share this listener, so the view is told
        // apart by identity.
        if (v == btnOk) {

            String oldCode = etOldPwd.getText().toString();
            // The old password is checked first, so at most one toast shows per tap. A 3-character
            // "abc" or a 21-character entry is rejected, while 4 and 20 characters both pass.
            if (TextUtils.isEmpty(oldCode) || oldCode.length() < 4 || oldCode.length() > 20) {
                showToast3("请输入4-20位旧密码");
                return;
            }

            String newCode = etNewPwd.getText().toString();
            // Same 4-20 rule as the old password; nothing checks that the new password differs
            // from the old one.
            if (TextUtils.isEmpty(newCode) || newCode.length() < 4 || newCode.length() > 20) {
                showToast3("请输入4-20位新密码");
                return;
            }

            // The account sent to the presenter is the session's user name, the same value shown
            // in tvUsername.
            String userId = UserSession.getUserName();

            // The result arrives later through onError or onSuccess; the screen stays open until
            // onSuccess.
            mPresenter.modifyPassword(userId, oldCode, newCode);

            hideKeyboard();
        }
        else if(v == ivToggleOldPwd) {
            // The field counts as visible only when its input type equals the class-text
            // visible-password type. Any other value, including the class-text password type
            // set in onCreate, switches it to visible.
            if (etOldPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivToggleOldPwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivToggleOldPwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
        else if(v == ivToggleNewPwd) {
            // Same toggle rule as the old-password field; the hide icon marks the masked state and
            // the show icon marks plain text.
            if (etNewPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivToggleNewPwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivToggleNewPwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("修改密码");

        // All views are bound before any listener is set, so onClick never sees a null field.
        tvUsername = findViewById(R.id.tv_username);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        btnOk = findViewById(R.id.btn_ok);
        ivToggleOldPwd = findViewById(R.id.iv_toggle_old_pwd);
        ivToggleNewPwd = findViewById(R.id.iv_toggle_new_pwd);
        btnOk.setOnClickListener(this);
        ivToggleOldPwd.setOnClickListener(this);
        ivToggleNewPwd.setOnClickListener(this);



        String userId = UserSession.getUserName();
        // Shows the account label followed by the session user name.
        tvUsername.setText("账号：" + userId);
        
        // 初始化密码显示状态
        etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Both fields start masked, so the first tap on an eye button reveals the text.
        etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onError(String message) {
        // Presenter errors are shown as given, and the user stays on the screen to retry.
        ToastUtils.show(message);
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // User info is saved only when the presenter returned it; the success toast and finish
        // happen either way.
        if (userInfo != null) {
            UserSession.saveUserInfo(userInfo);
        }
        ToastUtils.show("修改成功");
        finish();
    }
}
