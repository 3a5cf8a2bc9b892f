/*
 * Runs without a presenter. onCreate sets a left-aligned title and one click listener for the
 * three entries, and onClick sends each entry to JumpHelper or UserSession.
 */
package com.ixtero.android.ui2.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;

import app.binding.SettingActivityBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import mvp.BasePresenter;

/**
 * Settings, opened from the Mine tab (JumpHelper.openSettings): account security, about us, and
 * log-out, which shows only while a user is logged in and closes the screen.
 */
public class SettingActivity extends BaseBindingTitleActivity<SettingActivityBinding, BasePresenter<?>> implements View.OnClickListener {

    @Override
    protected SettingActivityBinding createBinding() {
        // The base inflates getLayoutResId() through the binding mapper.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_activity_setting2;
    }

    /**
     * There is no presenter; the screen only reads and changes UserSession and opens other
     * screens.
     */
    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleTextWithGravity("设置", Gravity.LEFT);
        View root = binding.getRoot();
        root.findViewById(R.id.tv_account_security).setOnClickListener(this);
        root.findViewById(R.id.tv_about_us).setOnClickListener(this);
        View logout = root.findViewById(R.id.tv_logout);
        logout.setOnClickListener(this);
        // Visibility is decided once here, from the login state at the time the screen is created.
        logout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_account_security) {
            // Account security needs a login: without one, the login prompt opens, a toast is
            // shown and nothing else happens.
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                showToast("请先登录");
                return;
            }
            JumpHelper.openAccountSecurity();
        } else if (id == R.id.tv_about_us) {
            JumpHelper.openAboutUs();
        } else if (id == R.id.tv_logout) {
            // Ends the session, then closes the screen.
            UserSession.logout();
            finish();
        }
    }
}
