/*
 * Reacts to the user-info-changed broadcast action. addActions appends that action to the filter
 * list after the base actions, and onReceive calls the view when an intent with that action
 * arrives. Both methods let the base class handle its own work first.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public class UserInfoReceiverPresenter extends mvp.BaseHandlerPresenter<UserInfoReceiverPresenter.UserInfoListener> {

    public UserInfoReceiverPresenter(UserInfoListener view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // TextUtils.equals treats a null action as unequal, so intents without an action are
        // ignored here.
        if (TextUtils.equals("com.ixtero.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            view.onUserInfoChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> filterActions) {
        super.addActions(filterActions);
        filterActions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public interface UserInfoListener {

        void onUserInfoChanged();
    }
}
