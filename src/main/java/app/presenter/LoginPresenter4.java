/*
 * Processes a login token on the presenter's message handler: submitToken queues a message with
 * what 16, and onReceiveMessage parses that token into a LoginResponse. On success the user is
 * stored in UserSession and a user-info-changed broadcast is sent before the view receives the
 * result. Otherwise the view is told to retry or is shown the message. Every call on the view is
 * handed to post rather than made directly.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import com.ixtero.android.data.entity.UserInfo;

import app.config.UserSession;
import mvp.BaseHandlerPresenter;
import util.BroadcastUtils;
import auth.LoginResponse;

public class LoginPresenter4 extends BaseHandlerPresenter<LoginPresenter4.LoginView> {
	public LoginPresenter4(LoginView view) {
		super(view);
	}

	private void notifyRetry() {
		view.showRetry();
	}

	private void notifyFailure(LoginResponse response) {
		view.showMessage(response.getMessage());
	}

	private void notifyLoginResult(LoginResponse response) {
		view.showResult(response.getCode(), response.getState(), response.getName(), response.getMessage());
	}

	private void notifyStart() {
		view.showProgress();
	}

	public interface LoginView {
		void showProgress();

		void showMessage(String message);

		void showResult(int code, int state, String name, String message);

		void showRetry();
	}

	@Override
	public void onReceiveMessage(Message msg) {
		super.onReceiveMessage(msg);
		if (msg.what == 16) {
			if (msg.obj instanceof String) {
				post(this::notifyStart);
				try {
					// Waits three seconds on the thread running onReceiveMessage before parsing;
					// an interrupt only prints the stack trace, and processing continues.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				String token = (String) msg.obj;
				LoginResponse loginResponse = new LoginResponse().parse(token);
				if (loginResponse.isSuccess()) {
					UserInfo user = loginResponse.getUserInfo();
					// When a success response carries no user info, the session update and the
					// broadcast are skipped, but the result is still shown.
					if (null != user) {
						UserSession.setUser(user);
						BroadcastUtils.send(new Intent("com.ixtero.android.ACTION_USERINFO_CHANGED"));
					}
					post(() -> this.notifyLoginResult(loginResponse));
				} else {
					if (loginResponse.needRetry()) {
						post(this::notifyRetry);
					} else {
						post(() -> notifyFailure(loginResponse));
					}
				}
			}
		}
	}

	public void submitToken(String token) {
		Message msg = obtainMessage();
		msg.what = 16;
		// A null token becomes an empty string, so the instanceof String check in onReceiveMessage
		// still passes and the message is processed.
		if (null == token) {
			msg.obj = "";
		} else {
			msg.obj = token;
		}
		msg.sendToTarget();
	}
}
