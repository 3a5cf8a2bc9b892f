/*
 * Listens for the login-success and logout-success broadcasts, added after the base class's own
 * actions. For either one, it posts a runnable that tells the view the auth state changed.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import mvp.BasePresenter;

public class AuthStatePresenter extends BasePresenter<AuthStatePresenter.AuthStateView> {
    public AuthStatePresenter(AuthStateView authStateView) {
        super(authStateView);
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        actionList.add("com.ixtero.android.LOGIN_SUCCESS");
        actionList.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            // The action is read inside the runnable, and only the two actions added above reach
            // the view; any other action the base list carries is ignored here.
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")
                            || TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onAuthStateChanged();
                    }
                }
            });
        }
    }

    public interface AuthStateView {
        void onAuthStateChanged();
    }
}
