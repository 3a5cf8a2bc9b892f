/*
 * Loads the home screen's app groups and passes login and logout events to the view. loadWarmApps
 * sends one request under command 10015. It passes the server's map of app lists to showHomeApps,
 * or calls showLoadError on failure, with showLoading at request start. The login and logout
 * actions are registered in addActions and handled in onReceive. onReceive wraps the view call in
 * a Runnable handed to post instead of calling it inline.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomePresenter.HomeView> {

    public interface HomeView {
        void showLoading();
        void onLogin();
        void onLogout();
        void showHomeApps(Map<String, List<AppInfo>> listMap);
        void showLoadError();
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            // The intent is final so the Runnable can read its action when it runs; the view check
            // happens before posting.
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLogin();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLogout();
                    }
                }
            });
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public HomePresenter(HomeView view) {
        super(view);
    }

    /**
     * num is sent unchanged as the iswarm parameter; the response is a single map from string keys
     * to app lists, passed to showHomeApps as received.
     */
    public void loadWarmApps(int num) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10015)
                        .put("iswarm", num)
                        .build())
                .addCallback(10015, new ResponseCallback<Map<String, List<AppInfo>>>() {
                    @Override
                    public void onSuccess(Map<String, List<AppInfo>> apps, String msg) {
                        view.showHomeApps(apps);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadError();
                    }
                })
                .setRequestStateListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .build());
    }
}
