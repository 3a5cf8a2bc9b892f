/*
 * Changes the signed-in user's password. onCreate wires up the views, shows the account name from
 * UserSession and masks both fields. onClick either toggles a field's masking or checks both
 * passwords and sends them, with the username, to PasswordPresenter. The presenter reports success
 * through onUserInfoLoaded, which stores any returned user, confirms and closes the screen, or
 * failure through showError.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui.widget.button.AlphaButton;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.ModifyPwdBinding;
import app.config.UserSession;
import app.presenter.PasswordPresenter;

import util.ToastUtils;

import util.DimenUtils;
import util.DrawableUtils;

public class ModifyPwdActivity extends BaseBindingTitleActivity<ModifyPwdBinding, PasswordPresenter> implements View.OnClickListener, PasswordPresenter.PasswordView {

    private TextView usernameText;
    private EditText oldPwdInput;
    private EditText newPwdInput;
    private AlphaButton confirmButton;
    private ImageButton toggleOldPwdButton;
    private ImageButton toggleNewPwdButton;

    @Override
    protected ModifyPwdBinding createBinding() {
        return ModifyPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            String oldpwd = oldPwdInput.getText().toString();
            // Both passwords must be 4 to 20 characters inclusive. The old one is checked first,
            // and the new one only after the old one passes.
            if (TextUtils.isEmpty(oldpwd) || oldpwd.length() < 4 || oldpwd.length() > 20) {
                showToast("请输入4-20位旧密码");
                return;
            }
            String newpwd = newPwdInput.getText().toString();
            if (TextUtils.isEmpty(newpwd) || newpwd.length() < 4 || newpwd.length() > 20) {
                showToast("请输入4-20位新密码");
                return;
            }
            // The username comes from the session; the label set in onCreate reads the same value.
            String username = UserSession.getUserName();
            presenter.changePassword(username, oldpwd, newpwd);
            hideKeyboard();
        } else if(v == toggleOldPwdButton){
            // Only the exact visible-password type counts as shown. Any other value, including the
            // masked type set in onCreate, makes the press reveal the text.
            if (oldPwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleOldPwdButton.setImageResource(R.drawable.app_ic_pwd_hide2);
            } else {
                oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleOldPwdButton.setImageResource(R.drawable.app_ic_pwd_show2);
            }
        }
        else if(v == toggleNewPwdButton){
            if (newPwdInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                toggleNewPwdButton.setImageResource(R.drawable.app_ic_pwd_hide2);
            } else {
                newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                toggleNewPwdButton.setImageResource(R.drawable.app_ic_pwd_show2);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextWithGravity("修改密码", Gravity.LEFT);
        usernameText = findViewById(R.id.tv_username);
        oldPwdInput = findViewById(R.id.et_old_pwd);
        newPwdInput = findViewById(R.id.et_new_pwd);
        confirmButton = findViewById(R.id.btn_ok);
        toggleOldPwdButton = findViewById(R.id.iv_toggle_old_pwd);
        toggleNewPwdButton = findViewById(R.id.iv_toggle_new_pwd);

        confirmButton.setOnClickListener(this);
        toggleOldPwdButton.setOnClickListener(this);
        toggleNewPwdButton.setOnClickListener(this);

        usernameText.setText(String.format("账号：%s", UserSession.getUserName()));
        // Both fields start masked, which is the state the toggles compare against.
        oldPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        newPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Gives the form and the submit area rounded backgrounds, with sizes of dp(10) and
        // dp(22.5f).
        binding.formBackground.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.common_white),
                DimenUtils.dp(10)));
        binding.submitBackground.setBackground(DrawableUtils.createRoundRect(getResources().getColor(R.color.color_FF2828),
                DimenUtils.dp(22.5f)));
    }


    @Override
    protected int getTitleBarBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(this);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // A null user still counts as success: the session keeps its current user, and the toast
        // shows and the screen closes as usual.
        if (userInfo != null)
            UserSession.setUser(userInfo);
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }
}
