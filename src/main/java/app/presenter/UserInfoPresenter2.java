package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import mvp.BaseHandlerPresenter;

public class UserInfoPresenter2 extends BaseHandlerPresenter<UserInfoPresenter2.UserInfoView> {

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The view is told to reload user info on ACTION_USERINFO_CHANGED. That action must stay
        // registered in addActions, or this never fires.
        if(TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_USERINFO_CHANGED")){
            view.refreshUserInfo();
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public UserInfoPresenter2(UserInfoView view) {
        super(view);
    }

    public interface UserInfoView {
        void refreshUserInfo();
    }
}
