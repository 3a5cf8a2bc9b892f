/*
 * Signs a user in by password, batching three commands into one RequestManager call, each with its
 * own callback: 104 for the login, 802 for server configuration and 208 for account settings. A
 * successful login stores the user in UserSession, disables SessionStore, reports user events
 * through EventDispatcher, broadcasts the login action and then tells the view. The 802 and 208
 * results only update ServerConfig and AccountConfig.
 */
package app.presenter;

import android.content.Intent;

import com.ixtero.android.data.entity.UserInfo;


import api.AgreementUrls;
import app.config.ServerConfig;
import app.config.UserSession;
import app.dialog.SessionStore;
import callback.ResponseCallback;
import callback.SimpleCallback;
import listener.RequestStartListener;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import api.RequestBuilder;
import util.BroadcastUtils;
import utils.CryptoUtils;
import util.ToastUtils;
import event.EventDispatcher;
import event.EventData;
import app.store.AccountConfig;
import json.JsonParser;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter3 extends BaseHandlerPresenter<LoginPresenter3.LoginView> {

    public LoginPresenter3(LoginView view) {
        super(view);
    }

    public void loginByPassword(String username, String password) {
        // The password goes through CryptoUtils.encrypt before sending. The username is sent as
        // given to both 104 and 802.
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .url(AgreementUrls.getBaseUrl())
                .params(new RequestParams()
                        .put("cmd", 104)
                        .put("username", username)
                        .put("password", CryptoUtils.encrypt(password))
                        .build())
                .params(new RequestParams()
                        .put("cmd", 802)
                        .put("username", username)
                        .build())
                .params(new RequestParams()
                        .put("cmd", 208)
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        view.showLoading();
                    }
                })
                .callback(104, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data, String message) {
                        // A success with a null user is routed to onFailure, so the view gets a
                        // toast and onLoginFailed instead of a partial login.
                        if (data != null) {
                            // The user is stored before the login broadcast is sent, so receivers
                            // that read UserSession.getUser on that action find it already set.
                            UserSession.setUser(data);
                            SessionStore.getInstance().setEnabled(false);
                            reportUserStats();
                            BroadcastUtils.sendBroadcast(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            view.onLoginSucceeded();
                        } else {
                            onFailure("注册异常");
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Shows the message as a toast before notifying the view.
                        ToastUtils.show(message);
                        view.onLoginFailed();
                    }
                })
                .callback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        ServerConfig.parseServerConfig(data);
                    }
                })
                .callback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Reads list, isrebate and isvip from the 208 body; the opt calls give
                            // an empty string or 0 for missing keys, and a body that is not JSON
                            // is only printed.
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .build());
    }

    /**
     * Does nothing unless a user is logged in. Event 2 is sent first, and only when
     * getAppRegistered returns 1. Event 3 is then sent with the user id in either case.
     */
    void reportUserStats() {
        if (UserSession.isLoggedIn()) {
            if (UserSession.getAppRegistered() == 1) {
                EventDispatcher.getInstance().dispatch(2, new EventData()
                        .put("USER_ID", UserSession.getUserId())
                        .build());
            }
            EventDispatcher.getInstance().dispatch(3, new EventData()
                    .put("USER_ID", UserSession.getUserId())
                    .build());
        }
    }


    public interface LoginView {

        void showLoading();

        void onLoginSucceeded();

        void onLoginFailed();
    }
}
