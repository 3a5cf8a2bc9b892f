/*
 * Runs five login flows (password, SMS code, one-click tokens, saved token, and
 * register-then-login) and loads saved account lists for the view. Each flow sends one batched
 * request of three parameter sets, its own command plus cmd 802 and cmd 208, whose callbacks are
 * matched by command number. On success the UserInfo is stored in UserSession, notifyLoginSuccess
 * dispatches events, a login-success broadcast goes out, SessionStore is disabled and the view is
 * told. A null user or a failure calls hideLoading and then view.showError. Account lists go
 * through messages 4 and 5, handled in onReceiveMessage.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.ixtero.android.data.entity.UserInfo;
import app.config.ServerConfig;
import app.config.UserSession;
import app.dialog.SessionStore;
import mvp.BaseHandlerPresenter;
import json.JsonParser;
import app.store.AccountConfig;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import callback.SimpleCallback;
import listener.RequestStartListener;
import util.BroadcastUtils;
import utils.CryptoUtils;
import util.AccountStore;
import api.AgreementUrls;
import api.RequestBuilder;
import event.EventData;
import event.EventDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account lists use the message handling and post inherited from BaseHandlerPresenter, while the
 * login methods run through RequestManager and report back through callbacks.
 */
public class LoginPresenter2 extends BaseHandlerPresenter<LoginPresenter2.LoginView> {

    /**
     * 登录视图接口。
     */
    public interface LoginView {
        /**
         * isTokenError is true only from loginByToken's token-error callback; every other
         * showError call in this class passes false.
         */
        void showError(String message, boolean isTokenError);
        void showLoading();
        void onLoginSuccess();
        void showUserList(List<UserInfo> userList);
    }
    /**
     * Called through post with the list read in onReceiveMessage, and passes it to showUserList
     * unchanged.
     */
    private void renderUserList(List userList){
        view.showUserList(userList);
    }
    /**
     * Same as renderUserList, but for the recent-accounts list, which AccountStore returns as an
     * ArrayList.
     */
    private void renderRecentUsers(ArrayList userList){
        view.showUserList(userList);
    }
    /**
     * super handles every message first. Code 4 from loadUserList and code 5 from loadRecentUsers
     * then read AccountStore here and hand only the view update to post, so these codes must stay
     * in step with those senders.
     */
    @Override
    public void onReceiveMessage(Message msg) {

        super.onReceiveMessage(msg);
        switch (msg.what) {
            // The braces give case 4 its own userList scope, which is needed because case 5
            // declares a variable of the same name in the switch block.
            case 4:{
                List userList = AccountStore.getAccounts();
                post(() -> renderUserList(userList));

            }

            break;
            case 5:
                ArrayList userList = AccountStore.getRecentAccounts();
                post(() -> renderRecentUsers(userList));
                break;
        }
    }
    @Override
    public void addActions(ArrayList<String> events) {

        super.addActions(events);
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);
    }

    public LoginPresenter2(LoginView view) {
        super(view);
    }


    /**
     * 登录失败时，若处于登录状态则派发事件 4。
     */
    void hideLoading() {
        // Called on every login failure path. It dispatches event 4 only while UserSession reports
        // a logged-in user, and it does not call the view.
        if (UserSession.isLoggedIn()) {
            EventDispatcher.getInstance().dispatch(4, null);
        }
    }

    /**
     * 账号登录 — 发送 cmd=102。
     *
     * @param username 用户名
     * @param password 密码（加密后发送）
     */
    public void loginByPassword(String username, String password) {
        // Password login (cmd 102) sends the username in plain form and the password through
        // CryptoUtils.encrypt. It is batched with cmd 802 for the same username and a cmd 208 with
        // no further parameters.
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(this.tag)
                .setUrl(AgreementUrls.getUrl())
                //校验登录
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 102)
                        .put("username", username)
                        .put("password", CryptoUtils.encrypt(password))
                        .build())
                //同步服务器配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .put("username",username)
                        .build())
                //同步全局配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(102, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result, String extra) {
                       // A successful response with no UserInfo is treated like a failure and
                       // shown with the fixed login-failed text.
                       if(result!=null){

                           // UserSession is set before notifyLoginSuccess, which reads isLoggedIn,
                           // getAppRegistered and getUserId from it.
                           UserSession.setUser(result);
                           // 通知应用注册和用户登录成功
                           notifyLoginSuccess();
                           // 发送登录成功广播
                           BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                           // In all five login methods, SessionStore is disabled after the
                           // broadcast and before the view is told of success.
                           SessionStore.getInstance().setEnabled(false);
                           if(view!=null){
                               view.onLoginSuccess();
                           }
                       }else{
                           // hideLoading comes before showError, so event 4, when a session is
                           // logged in, is dispatched before the view hears of the failure.
                           hideLoading();
                           if (view != null) {
                               view.showError("登录失败",false);
                           }
                       }
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        // An empty error message is replaced by the fixed login-failed text, so
                        // the view always gets non-empty text.
                        hideLoading();
                        if (view != null) {
                            view.showError(TextUtils.isEmpty(errorMsg)?"登录失败":errorMsg, false);
                        }
                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        // The cmd 802 answer is handed whole to ServerConfig.parseServerConfig;
                        // only onSuccess is overridden for it.
                        ServerConfig.parseServerConfig(result);
                    }

                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        // A 208 result that is not a JSON object throws at construction, so none
                        // of the three AccountConfig settings change and the stack trace is only
                        // printed.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // optString gives an empty string when list is absent, and that text
                            // is what JsonParser.parseList receives.
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            // optInt gives 0 for a missing key. For {"isrebate":1} with no isvip,
                            // rebate becomes 1 and vip becomes 0.
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {

                        // Only the start of the batched request is observed; no finish listener is
                        // registered in any of the login methods.
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * 短信验证码登录 — 发送 cmd=127，成功后发送 LOGIN_SUCCESS。
     *
     */
    public void loginBySms(String phone, String code) {
        // SMS login (cmd 127) sends the phone in plain form and the SMS code through
        // CryptoUtils.encrypt, and uses the phone as the username for cmd 802.
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(this.tag)
                .setUrl(AgreementUrls.getUrl())
                //校验登录
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 127)
                        .put("phone", phone)
                        .put("smscode", CryptoUtils.encrypt(code))
                        .build())
                //同步服务器配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .put("username",phone)
                        .build())
                //同步全局配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(127, new ResponseCallback<UserInfo>() {
                    // Success and failure handling is the same as in the password login, keyed
                    // here by 127.
                    @Override
                    public void onSuccess(UserInfo result, String extra) {
                        if (result != null) {

                            UserSession.setUser(result);
                            // 通知应用注册和用户登录成功
                            notifyLoginSuccess();
                            // 发送登录成功广播
                            BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionStore.getInstance().setEnabled(false);
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        } else {
                            hideLoading();
                            if (view != null) {
                                view.showError("登录失败", false);
                            }
                        }
                    }
                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        if (view != null) {
                            view.showError(TextUtils.isEmpty(errorMsg)?"登录失败":errorMsg, false);
                        }
                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result,String extra) {

                        ServerConfig.parseServerConfig(result);
                    }

                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result,String extra) {

                        // This parsing is repeated in each of the five login methods, so a change
                        // to how AccountConfig is filled must be made in all of them.
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {

                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * 一键登录 — 发送 cmd=130。
     */
    public void loginByOneClick(String accessCode,String oauth2AccessToken) {
        // One-click login (cmd 130) sends accessCode as oneclickToken and oauth2AccessToken as
        // oneclickAccessToken, neither of them encrypted. It is the only flow whose cmd 802
        // carries no username.
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(this.tag)
                .setUrl(AgreementUrls.getUrl())
                //校验登录
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 130)
                        .put("oneclickToken", accessCode)
                        .put("oneclickAccessToken",oauth2AccessToken)
                        .build())
                //同步服务器配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)

                        .build())
                //同步全局配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(130, new ResponseCallback<UserInfo>() {
                    // Success and failure handling matches the other flows, and no onTokenError
                    // override is added here.
                    @Override
                    public void onSuccess(UserInfo result, String extra) {
                        if (result != null) {

                            UserSession.setUser(result);
                            // 通知应用注册和用户登录成功
                            notifyLoginSuccess();
                            // 发送登录成功广播
                            BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionStore.getInstance().setEnabled(false);
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        } else {
                            hideLoading();
                            if (view != null) {
                                view.showError("登录失败", false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        if (view != null) {
                            view.showError(TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg, false);
                        }
                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    // The 802 answer is parsed the same way, even though this request sent no
                    // username with it.
                    @Override
                    public void onSuccess(String result, String extra) {

                        ServerConfig.parseServerConfig(result);
                    }

                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {

                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }
    /**
     * Token 登录 — 发送 cmd=103，token 失效时清空本地 token。
     *
     * @param username   用户名
     * @param token      token
     * @param accountKey 本地账号键（清空 token 时使用）
     */
    public void loginByToken(String username, String token, String accountKey) {
        // Token login (cmd 103) sends the username in plain form and the saved token through
        // CryptoUtils.encrypt; accountKey is used only if the server reports a token error.
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(this.tag)
                .setUrl(AgreementUrls.getUrl())
                //校验登录
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 103)
                        .put("username", username)
                        .put("token", CryptoUtils.encrypt(token))
                        .build())
                //同步服务器配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .put("username", username)
                        .build())
                //同步全局配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(103, new ResponseCallback<UserInfo>() {
                    // A null UserInfo here shows a plain failure with isTokenError false, not a
                    // token error.
                    @Override
                    public void onSuccess(UserInfo result, String extra) {

                        if (result != null) {

                            UserSession.setUser(result);
                            // 通知应用注册和用户登录成功
                            notifyLoginSuccess();
                            // 发送登录成功广播
                            BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionStore.getInstance().setEnabled(false);
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        } else {
                            hideLoading();
                            if (view != null) {
                                view.showError("登录失败", false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        if (view != null) {
                            view.showError(TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg, false);
                        }
                    }

                    // Runs when the token is rejected. After the stored-token handling it calls
                    // hideLoading, then reports the error with the token flag set.
                    @Override
                    public void onTokenError(String errorMsg) {

                        //token登录失败后，清空本地token
                        if (!TextUtils.isEmpty(accountKey)) {
                            UserInfo info = AccountStore.getAccount(accountKey);
                            // The token is cleared only when the account saved under accountKey
                            // has the same username. Example: with key k1 holding user u1, logging
                            // in as u1 clears it and logging in as u2 leaves it untouched; a null
                            // username never matches.
                            if (info != null && username != null && username.equals(info.getUserName())) {
                                // The account is saved back with an empty token rather than being
                                // deleted.
                                info.setToken("");
                                AccountStore.saveAccount(info);
                            }
                        }
                        // hideLoading runs after the stored token is updated and before the view
                        // sees the error.
                        hideLoading();

                        if (view != null) {
                            // The same empty-message fallback as onFailure applies, but here the
                            // flag is true.
                            view.showError(TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg, true);
                        }
                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        ServerConfig.parseServerConfig(result);
                    }

                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {

                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * 注册并登录 — 发送 cmd=101 注册 + cmd=802 同步服务器配置，成功后发送 LOGIN_SUCCESS。
     *
     * @param phone    手机号
     * @param code     短信验证码
     * @param password 密码
     */
    public void registerAndLogin(String phone, String code, String password) {
        // Register-and-login (cmd 101) encrypts both the SMS code and the password and uses the
        // phone as the username for cmd 802; a successful registration then goes through the same
        // session setup as a login.
        RequestManager.getInstance().execute(new RequestBuilder()
                .withTag(this.tag)
                .setUrl(AgreementUrls.getUrl())
                //注册
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 101)
                        .put("phone", phone)
                        .put("smscode", CryptoUtils.encrypt(code))
                        .put("password", CryptoUtils.encrypt(password))
                        .build())
                //同步服务器配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 802)
                        .put("username", phone)
                        .build())
                //同步全局配置
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 208)
                        .build())
                .addCallback(101, new ResponseCallback<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo result, String extra) {
                        // The registration response itself carries the UserInfo, which is stored
                        // straight into UserSession with no separate login request.
                        if (result != null) {

                            UserSession.setUser(result);
                            // 通知应用注册和用户登录成功
                            notifyLoginSuccess();
                            // 发送登录成功广播
                            BroadcastUtils.send(new Intent("com.ixtero.android.LOGIN_SUCCESS"));
                            SessionStore.getInstance().setEnabled(false);
                            if (view != null) {
                                view.onLoginSuccess();
                            }
                        } else {
                            hideLoading();
                            if (view != null) {
                                view.showError("登录失败", false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        if (view != null) {
                            view.showError(TextUtils.isEmpty(errorMsg) ? "登录失败" : errorMsg, false);
                        }
                    }
                })
                .addCallback(802, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        ServerConfig.parseServerConfig(result);
                    }

                })
                .addCallback(208, new SimpleCallback<String>() {
                    @Override
                    public void onSuccess(String result, String extra) {

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            AccountConfig.setList(JsonParser.parseList(jsonObject.optString("list")));
                            AccountConfig.setRebate(jsonObject.optInt("isrebate"));
                            AccountConfig.setVip(jsonObject.optInt("isvip"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {

                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * 通知应用注册和用户登录成功。
     */
    void notifyLoginSuccess() {
        // Nothing is dispatched unless UserSession reports a logged-in user.
        if (UserSession.isLoggedIn()) {
            // Event 2 goes out only when getAppRegistered returns exactly 1, and always before
            // event 3; both carry USER_ID from UserSession.
            if (UserSession.getAppRegistered() == 1) {
                EventDispatcher.getInstance()
                        .dispatch(2, new EventData().put("USER_ID", UserSession.getUserId()).build());
            }
            // Event 3 is dispatched on every logged-in call, whether or not event 2 was.
            EventDispatcher.getInstance()
                    .dispatch(3, new EventData().put("USER_ID", UserSession.getUserId()).build());
        }
    }
    /**
     * Sends message 4, which makes onReceiveMessage read AccountStore.getAccounts and post it to
     * showUserList.
     */
    public void loadUserList(){
        sendBackgroundMessage(4);
    }
    /**
     * Message 5 reads AccountStore.getRecentAccounts instead, and both lists end in the same
     * showUserList.
     */
    public void loadRecentUsers(){
        sendBackgroundMessage(5);
    }
}
