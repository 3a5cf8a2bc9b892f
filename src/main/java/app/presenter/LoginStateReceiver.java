/*
 * Listens for login and logout broadcasts. On either one it re-fetches two configurations: command
 * 10010, parsed by RemoteConfig, and command 802, parsed by ServerConfig. It then tells the
 * listener which event happened. Destroying the presenter also releases the shared
 * TradeGoodsAdapter instance.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.dialog.TradeGoodsAdapter;

import java.util.ArrayList;

import api.AgreementUrls;
import app.config.RemoteConfig;
import app.config.ServerConfig;
import callback.ResponseCallback;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;

public class LoginStateReceiver extends BaseHandlerPresenter<LoginStateReceiver.LoginStateListener> {

    public LoginStateReceiver(LoginStateListener view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Login and logout take the same refresh path; they differ only in which listener method
        // is called last.
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())) {
            refreshUserInfo();
            refreshAccountInfo();
            view.onLoginSuccess();
        } else if (TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            refreshUserInfo();
            refreshAccountInfo();
            view.onLogout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared TradeGoodsAdapter instance after the base cleanup, which ties its
        // release to this presenter's destruction.
        TradeGoodsAdapter.getInstance().release();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        // Only these two actions are added here. Any other action from the base class reaches
        // onReceive but matches neither branch.
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    public void refreshUserInfo() {
        // Unlike refreshAccountInfo, this request sets no url. The empty onFailure means a failed
        // request leaves RemoteConfig untouched and reports nothing.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10010)
                        .build())
                .callback(10010, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        RemoteConfig.parseConfig(s);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                })
                .build());
    }

    public void refreshAccountInfo() {
        // The same 802 command as in the login batch, sent alone without a username. Failures are
        // dropped silently.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .url(AgreementUrls.getBaseUrl())
                .params(new RequestParams()
                        .put("cmd", 802)
                        .build())
                .callback(802, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        ServerConfig.parseServerConfig(s);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                })
                .build());
    }

    public interface LoginStateListener {

        void onLoginSuccess();

        void onLogout();
    }

}
