/*
 * Hands the logged-in user's name, token and user ID back to another app that started this
 * activity for a result. On the first onResume it checks that a calling package exists and logs
 * the caller. It then either returns the session data at once or opens the login screen and waits
 * on an ActivityWatcher login callback. A success returns the data with RESULT_OK, while a missing
 * caller or a failed login returns RESULT_CANCELED; either way the activity finishes.
 */
package com.norvatro.android.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import c4.UserSession;

import com.norvatro.android.common.base.BaseActivity;

import d4.ActivityWatcher;
import d4.AppRouter;

import l5.Logger;

/**
 * 调用授权登录界面
 */
public class AuthorizedLoginActivity extends BaseActivity {
    /**
     * Set on the first onResume so that returning from the login screen does not start the flow a
     * second time.
     */
    private boolean loginRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回登录用户信息
     */
    private void returnUserInfo() {
        Logger.log("");
        Intent intent = new Intent();
        String username = UserSession.getUsername();
        String token = UserSession.getToken();
        String userId = UserSession.getUserId();

        // Null session values become empty strings, so each of the three extras is always present
        // as a String.
        intent.putExtra("username", TextUtils.isEmpty(username) ? "" : username);
        intent.putExtra("token", TextUtils.isEmpty(token) ? "" : token);
        intent.putExtra("userid", TextUtils.isEmpty(userId) ? "" : userId);

        //返回登录信息
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!loginRequested) {
            loginRequested = true;
            // 如果已经登录直接返回用户信息
            handleCallingApp();
        }
    }

    /**
     * 获取并记录调用方应用信息
     */
    private void handleCallingApp() {
        // Android sets the calling package only when this activity was started for a result.
        // Without one, no caller can receive the data, so the activity cancels.
        String callingPackage = getCallingPackage();
        if (TextUtils.isEmpty(callingPackage)) {
            Logger.log("");
            setResult(RESULT_CANCELED, null);
            finish();
            return;
        }

        // 从Intent中获取appName
        String appName = null;
        Intent intent = getIntent();
        if (intent != null) {
            appName = intent.getStringExtra("appName");
        }

        ComponentName callingActivity = getCallingActivity();
        String callingActivityStr = (callingActivity != null) ? callingActivity.getClassName() : null;
        Logger.log("调用授权登录应用信息"
                + (TextUtils.isEmpty(appName) ? "" : appName)
                + callingPackage
                + (TextUtils.isEmpty(callingActivityStr) ? "" : callingActivityStr));

        // 未登录：打开登录界面（挂回调等待结果）
        if (!UserSession.isLoggedIn()) {
            AppRouter.toLogin();
            // Runs once the login flow reports back. On success, returnUserInfo reads the freshly
            // stored UserSession values.
            ActivityWatcher.getInstance().addLoginCallback(success -> {
                Logger.log("" + success);
                if (success) {
                    returnUserInfo();
                } else {
                    setResult(RESULT_CANCELED, null);
                    finish();
                }
            });
            return;
        }

        returnUserInfo();
    }
}
