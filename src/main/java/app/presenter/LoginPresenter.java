/*
 * Logs in with an optional ticket by batching three commands into one request: 131 for the user,
 * 802 for server configuration and 208 for account settings, each with its own callback. A
 * successful login stores the user in UserSession, dispatches push binding events, broadcasts
 * LOGIN_SUCCESS and disables the SessionStore, and only then notifies the view. Every failure path
 * of command 131 dispatches the unbind event before reporting. Commands 802 and 208 only update
 * static configuration and never reach the view.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;
import app.config.UserSession;
import app.dialog.SessionStore;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import callback.SimpleCallback;
import util.BroadcastUtils;
import api.AgreementUrls;
import api.RequestBuilder;
import event.EventDispatcher;
import event.EventData;
import app.store.AccountConfig;
import json.JsonParser;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * Event 4 is dispatched only while UserSession reports a login. Otherwise nothing is sent.
     */
    void unbindPush() {
        if (UserSession.isLoggedIn()) {
            EventDispatcher.getInstance().dispatch(4, null);
        }
    }

    /**
     * Event 2 needs both a login and getAppRegistered() equal to 1, while event 3 needs only a
     * login. Both carry the user id under USER_ID.
     */
    void bindPush() {
        if (UserSession.isLoggedIn()) {
            if (UserSession.getAppRegistered() == 1) {
                EventDispatcher.getInstance().dispatch(2, new EventData().put("USER_ID", UserSession.getUserId()).build());
            }
            EventDispatcher.getInstance().dispatch(3, new EventData().put("USER_ID", UserSession.getUserId()).build());
        }
    }

    public void login(String ticket) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .setUrl(AgreementUrls.getUrl())
                .addParams(new RequestParams()
                        .put("cmd", 131)
                        .putIf(!TextUtils.isEmpty(ticket), "ticket", ticket)
                        .build())
                .addParams(new RequestParams()
                        .put("cmd", 802)
                        .build())
                .addParams(new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(131, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onFailure(String msg) {
                        // onFailure and onError differ only in the flag passed to onLoginResult:
                        // false here, true in onError. Both use the fixed login-failed text when
                        // msg is empty.
                        unbindPush();
                        if (view != null) {
                            view.onLoginResult(TextUtils.isEmpty(msg) ? "登录失败" : msg, false);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        unbindPush();
                        if (view != null) {
                            view.onLoginResult(TextUtils.isEmpty(msg) ? "登录失败" : msg, true);
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo info, String message) {
                        if (info != null) {
                            // The session is set before bindPush, because bindPush reads the user
                            // id from UserSession.
                            UserSession.setUser(info);
                            bindPush();
                            BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            // This runs before the view callback, so the store is already disabled
                            // when onLoginSuccess runs.
                            SessionStore.getInstance().setEnabled(false);
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        } else {
                            // A success with no UserInfo is treated as a failure: unbind first,
                            // then a fixed message with a null-info suffix and the flag false.
                            unbindPush();
                            if (view != null) {
                                view.onLoginResult("登录失败[UserInfo is null]", false);
                            }
                        }

                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String model, String message) {
                        // The raw model string is handed to ServerConfig, which does the parsing
                        // itself.
                        ServerConfig.parseServerConfig(model);
                    }
                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String model, String message) {
                        try {
                            JSONObject obj = new JSONObject(model);
                            // list is read as a string and parsed by JsonParser. A missing
                            // isrebate or isvip becomes 0 through optInt. A model that is not a
                            // JSON object only logs, and nothing is set.
                            AccountConfig.setList(JsonParser.parseList(obj.optString("list")));
                            AccountConfig.setRebate(obj.optInt("isrebate"));
                            AccountConfig.setVip(obj.optInt("isvip"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).build());
    }


    public interface LoginView {
        /**
         * ok is true only when called from onError. onFailure and the null-user case pass false.
         */
        void onLoginResult(String msg, boolean ok);

        void onLoginSuccess();
    }
}
