/*
 * Listens for ACTION_USERINFO_CHANGED and asks the view to refresh its user info. The view is
 * checked when the broadcast arrives. The action comparison and the refresh run inside a Runnable
 * handed to post, not during onReceive itself.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import mvp.BasePresenter;

public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        // The null check runs before posting, not inside run. The view field is read again when
        // the posted task runs.
        if (view != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.ixtero.android.ACTION_USERINFO_CHANGED")) {
                        view.refreshUserInfo();
                    }
                }
            });
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public interface UserInfoView {
        void refreshUserInfo();
    }
}
