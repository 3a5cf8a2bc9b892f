/*
 * Turns login and logout broadcasts into a single onLoginStateChanged call on the view, so the
 * view must re-read the session state itself. Nothing is delivered while view is null.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import mvp.BasePresenter;

public class LoginStatePresenter extends BasePresenter<LoginStatePresenter.LoginStateView> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            final String action = intent.getAction();
            // Both actions lead to the same callback, and the action itself is not passed on.
            if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS") || TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                view.onLoginStateChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public LoginStatePresenter(LoginStateView view) {
        super(view);
    }

    public interface LoginStateView {
        void onLoginStateChanged();
    }
}
