package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

import app.base.BaseHandlerPresenter;

public class UserInfoPresenter2 extends BaseHandlerPresenter<UserInfoPresenter2.UserInfoView> {

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The view is told to reload user info on ACTION_USERINFO_CHANGED. That action must stay
        // registered in addFilterActions, or this never fires.
        if(TextUtils.equals(intent.getAction(), "com.ixtero.android.ACTION_USERINFO_CHANGED")){
            view.refreshUserInfo();
        }
    }

    @Override
    protected void addFilterActions(ArrayList<String> actions) {
        super.addFilterActions(actions);
        actions.add("com.ixtero.android.ACTION_USERINFO_CHANGED");
    }

    public UserInfoPresenter2(UserInfoView view) {
        super(view);
    }

    public interface UserInfoView {
        void refreshUserInfo();
    }
}
