/*
 * Returns the current user's name, token and id to another app that started this activity for a
 * result. On the first resume it checks that there is a calling package. If the user is logged in
 * it replies at once; otherwise it registers a login callback. When that callback yields no user,
 * it prompts login and waits on UserSession. A failed login replies RESULT_CANCELED.
 */
package com.ixtero.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.data.entity.UserInfo;

import app.config.AppInitializer;
import app.config.UserSession;
import app.dialog.JumpHelper;

import log.LogUtil;

import callback.ResultCallback;

/**
 * 调用授权登陆应用
 */
public class AuthorizedLoginActivity extends BaseActivity {

	/**
	 * Makes sure authorization runs only once per instance, even though onResume fires again, for
	 * example after returning from the login screen.
	 */
	private boolean loggedIn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!loggedIn) {
			loggedIn = true;
			handleAuthorization();
		}
	}

	private void finishWithUserInfo() {

		LogUtil.log("");

		Intent result = new Intent();
		String username  = UserSession.getUserName();
		String token = UserSession.getToken();
		String userid = UserSession.getUserId();
		// Null session values are sent as empty strings.
		result.putExtra("username", username != null ? username : "");
		result.putExtra("token", token != null ? token : "");
		result.putExtra("userid", userid != null ? userid : "");

		setResult(Activity.RESULT_OK, result);
		finish();
	}

	private void handleAuthorization() {

		// getCallingPackage is null unless the activity was started for a result, so a plain start
		// is cancelled.
		String packageName = getCallingPackage();
		if (TextUtils.isEmpty(packageName)) {
			LogUtil.log("");
			setResult(Activity.RESULT_CANCELED, null);
			finish();
			return;
		}


		String appName = null;

		Intent intent = getIntent();
		if (null != intent) {
			appName = intent.getStringExtra("appName");
		}

		String className = getCallingActivity() != null ? getCallingActivity().getClassName() : null;
		LogUtil.log("调用授权登录应用信息" + (TextUtils.isEmpty(appName) ? "" : appName) +
						"" + packageName +
						"" + (TextUtils.isEmpty(className) ? "" : className) + ""
		);

		if (!UserSession.isLoggedIn()) {
			// The callback is keyed by this instance's hashCode.
			AppInitializer.getInstance().registerLoginCallback(String.valueOf(hashCode()), new ResultCallback<UserInfo>() {
				@Override
				public void onResult(UserInfo userInfo) {
					if (null != userInfo) {
						AuthorizedLoginActivity.this.finishWithUserInfo();
					} else {
						JumpHelper.promptLogin();

						UserSession.addCallback(new UserSession.LoginCallback() {
							@Override
							public void onResult(boolean success) {

								LogUtil.log(""+ success);
								if (success) {
									AuthorizedLoginActivity.this.finishWithUserInfo();
								} else {
									setResult(Activity.RESULT_CANCELED, null);
									finish();
								}
							}
						});
					}
				}
			});
		} else {
			finishWithUserInfo();
		}
	}
}
