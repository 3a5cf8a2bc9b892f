/*
 * Caches two copies of one global config, one fetched for the logged-in state and one for the
 * logged-out state, both with command 802 against the SDK base URL. getConfig and getConfigWithKey
 * route each caller by the current session. Each state has its own cache field, in-flight flag and
 * callback map, so the two states never share a queue. While a fetch runs, later callers are
 * queued and all of them get its single result; once a copy is cached, a caller is answered at
 * once. Login and logout broadcasts prefetch the matching state.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.SdkGlobalConfigInfo;

import app.config.UserSession;
import app.dialog.MessageStore;

import mvp.BasePresenter;
import log.LogUtil;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import api.AgreementUrls;
import api.RequestBuilder;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class SdkGlobalConfigPresenter extends BasePresenter<SdkGlobalConfigPresenter.SdkGlobalConfigView> {
    /**
     * A successful logged-in fetch fills this field and a failed one clears it; logout does not
     * clear it, so getCachedConfig may fall back to it.
     */
    private SdkGlobalConfigInfo loginConfig;
    private SdkGlobalConfigInfo logoutConfig;
    /**
     * Set when the request starts and cleared when it ends; while it is set, new callers are only
     * queued.
     */
    private final AtomicBoolean loggingIn = new AtomicBoolean(false);
    private final AtomicBoolean loggingOut = new AtomicBoolean(false);

    // 使用线程安全的 HashMap 管理 ResultCallback
    protected ConcurrentHashMap<String, ResultCallback<SdkGlobalConfigInfo>> pendingCallbacks = new ConcurrentHashMap<>();
    /**
     * Holds key to callback entries for the logged-out state, playing the same role as
     * pendingCallbacks.
     */
    private final ConcurrentHashMap<String, ResultCallback<SdkGlobalConfigInfo>> logoutCallbacks = new ConcurrentHashMap<>();

    public SdkGlobalConfigPresenter(SdkGlobalConfigView v) {
        super(v);
    }

    /**
     * Registers the callback under the key, then does one of three things: waits for the running
     * request, answers from the cache, or sends a new request. An empty key becomes a random UUID,
     * so keyless callers never replace each other. Reusing a key replaces that key's earlier
     * callback, and a null callback removes the key's entry.
     */
    private void requestLoginConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback, boolean autoNotify) {
        if (TextUtils.isEmpty(key))
            key = UUID.randomUUID().toString();

        if (callback != null) {
            pendingCallbacks.put(key, callback);
        } else {
            pendingCallbacks.remove(key);
        }

        // The callback was already queued above, so the running request's notifyCallbacks will
        // answer it.
        if (loggingIn.get()) {
            LogUtil.log("[SdkGlobalConfigPresenter-getConfigInfoOfLogin]当前正在请求数据");
            return; // 请求正在进行中，直接返回
        }

        // 如果已经有缓存数据，直接返回
        if (loginConfig != null) {
            // 仍然需要调用回调，以确保每个调用都能得到结果
            ResultCallback<SdkGlobalConfigInfo> callbackToCall = pendingCallbacks.get(key);
            // Only the entry under this key is answered and removed; with a null callback, as from
            // onReceive, nothing is called.
            if (callbackToCall != null) {
                callbackToCall.onResult(loginConfig);
                // 清除已经调用的回调
                pendingCallbacks.remove(key);
            }
            return;
        }

        // 构建请求参数
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 802)
                .toMap();

        RequestManager.getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .baseUrl(AgreementUrls.getSdkBaseUrl())
                        .params(params)
                        .stateListener(new RequestStateListener() {
                            @Override
                            public void onRequestEnd() {
                                loggingIn.compareAndSet(true, false);
                            }

                            @Override
                            public void onRequestStart() {
                                loggingIn.compareAndSet(false, true);
                            }
                        })
                        .callback(802, new ResponseCallback<SdkGlobalConfigInfo>() {
                            @Override
                            public void onFailure(String error) {
                                // A failure drops the cached copy, so the next call fetches again.
                                loginConfig = null;
                                SdkGlobalConfigInfo configInfoForCallback = null;
                                // With autoNotify set and the user now logged out, queued callers
                                // get the logged-out copy, which may itself be null; otherwise
                                // they get null. Every call site passes autoNotify as true.
                                if(autoNotify && !UserSession.isLoggedIn()){
                                    configInfoForCallback = logoutConfig;
                                }

                                // 通知所有回调
                                notifyCallbacks(configInfoForCallback);
                            }

                            // data is cached even when it is null, and a null cache makes the next
                            // call fetch again.
                            @Override
                            public void onSuccess(SdkGlobalConfigInfo data, String msg) {
                                // 缓存请求结果
                                loginConfig = data;
                                // 友盟 AppKey 有变化时保存
                                if (loginConfig != null && loginConfig.getUmInfo() != null) {
                                    if (!TextUtils.isEmpty(loginConfig.getUmInfo().getAppKey())) {
                                        String messageKey = loginConfig.getUmInfo().getAppKey();
                                        String cacheMessageKey = MessageStore.getInstance().getUmAppKey();
                                        boolean isChanged = false;
                                        // An empty stored key counts as a change, so the first
                                        // non-empty key is always saved, while an unchanged key is
                                        // not written again.
                                        if (TextUtils.isEmpty(cacheMessageKey)) {
                                            isChanged = true;
                                        } else if (!cacheMessageKey.equals(messageKey)) {
                                            isChanged = true;
                                        }
                                        if (isChanged) {
                                            MessageStore.getInstance().setUmAppKey(messageKey);
                                        }
                                    }
                                }

                                // 通知所有回调
                                SdkGlobalConfigInfo configInfoForCallback = null;
                                // The session is checked again at completion. If the user logged
                                // out while the request ran, callers get the logged-out copy
                                // instead of the one just fetched.
                                if(autoNotify && !UserSession.isLoggedIn()){
                                    configInfoForCallback = logoutConfig;
                                }
                                else {
                                    configInfoForCallback = loginConfig;
                                }
                                notifyCallbacks(configInfoForCallback);
                            }
                        })
                        .build());
    }

    /**
     * Mirrors requestLoginConfig for the logged-out state, using its own flag, cache and callback
     * map; the request itself is the same command 802.
     */
    private void requestLogoutConfig(String key, ResultCallback<SdkGlobalConfigInfo> callback, boolean autoNotify) {
        if (TextUtils.isEmpty(key))
            key = UUID.randomUUID().toString();

        if (callback != null) {
            logoutCallbacks.put(key, callback);
        } else {
            logoutCallbacks.remove(key);
        }

        if (loggingOut.get()) {
            LogUtil.log("[SdkGlobalConfigPresenter-getConfigInfoOfUnLogin]当前正在请求数据");
            return; // 请求正在进行中，直接返回
        }

        // 如果已经有缓存数据，直接返回
        if (logoutConfig != null) {

            // 仍然需要调用回调，以确保每个调用都能得到结果
            ResultCallback<SdkGlobalConfigInfo> callbackToCall = logoutCallbacks.get(key);
            if (callbackToCall != null) {
                callbackToCall.onResult(logoutConfig);
                // 清除已经调用的回调
                logoutCallbacks.remove(key);
            }
            return;
        }

        // 构建请求参数
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 802)
                .toMap();

        RequestManager.getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .baseUrl(AgreementUrls.getSdkBaseUrl())
                        .params(params)
                        .stateListener(new RequestStateListener() {
                            @Override
                            public void onRequestEnd() {
                                loggingOut.compareAndSet(true, false);
                            }

                            @Override
                            public void onRequestStart() {
                                loggingOut.compareAndSet(false, true);
                            }
                        })
                        .callback(802, new ResponseCallback<SdkGlobalConfigInfo>() {
                            @Override
                            public void onFailure(String error) {
                                logoutConfig = null;
                                SdkGlobalConfigInfo configInfoForCallback = null;
                                // Mirrors the login branch: if the user logged in while the
                                // request ran, callers get the logged-in copy.
                                if(autoNotify && UserSession.isLoggedIn()){
                                    configInfoForCallback = loginConfig;
                                }
                                // 通知所有回调
                                notifyCallbacks(logoutCallbacks, configInfoForCallback);
                            }

                            @Override
                            public void onSuccess(SdkGlobalConfigInfo data, String msg) {
                                // 缓存请求结果
                                logoutConfig = data;
                                // 友盟 AppKey 有变化时保存
                                if (logoutConfig != null && logoutConfig.getUmInfo() != null) {
                                    if (!TextUtils.isEmpty(logoutConfig.getUmInfo().getAppKey())) {
                                        String messageKey = logoutConfig.getUmInfo().getAppKey();
                                        String cacheMessageKey = MessageStore.getInstance().getUmAppKey();
                                        boolean isChanged = false;
                                        if (TextUtils.isEmpty(cacheMessageKey)) {
                                            isChanged = true;
                                        } else if (!cacheMessageKey.equals(messageKey)) {
                                            isChanged = true;
                                        }
                                        if (isChanged) {
                                            MessageStore.getInstance().setUmAppKey(messageKey);
                                        }
                                    }
                                }

                                // 通知所有回调
                                SdkGlobalConfigInfo configInfoForCallback = null;
                                if(autoNotify && UserSession.isLoggedIn()){
                                    configInfoForCallback = loginConfig;
                                }
                                else {
                                    configInfoForCallback = logoutConfig;
                                }
                                // 通知所有回调
                                notifyCallbacks(logoutCallbacks, configInfoForCallback);
                            }
                        })
                        .build());
    }

    // 通知所有回调
    private void notifyCallbacks(SdkGlobalConfigInfo result) {
        notifyCallbacks(pendingCallbacks, result);
    }

    /**
     * Every queued callback gets the same result, including null, and the map is then emptied, so
     * each callback fires at most once per fetch.
     */
    private void notifyCallbacks(ConcurrentHashMap<String, ResultCallback<SdkGlobalConfigInfo>> callbacks, SdkGlobalConfigInfo result) {
        for (ResultCallback<SdkGlobalConfigInfo> pendingCallback : callbacks.values()) {
            pendingCallback.onResult(result);
        }

        // 清空回调列表
        if (!callbacks.isEmpty())
            callbacks.clear();
    }

    public void getConfig(ResultCallback<SdkGlobalConfigInfo> callback) {
        // A call without a key gets a fresh UUID key, so every such call is answered separately.
        if (UserSession.isLoggedIn())
            requestLoginConfig(null, callback, true);
        else
            requestLogoutConfig(null, callback, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", intent.getAction())) {
            // A null callback with an empty key only warms the cache. If the matching copy is
            // already cached or a request is running, nothing new is sent. Example: a second
            // logout broadcast with logoutConfig cached sends no request.
            requestLoginConfig(null, null, true);
        } else if (TextUtils.equals("com.ixtero.android.LOGOUT_SUCCESS", intent.getAction())) {
            requestLogoutConfig(null, null, true);
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    /**
     * Works like getConfig, but a repeated key replaces the earlier caller's callback, so only the
     * latest callback under that key is answered.
     */
    public void getConfigWithKey(String key, ResultCallback<SdkGlobalConfigInfo> callback) {
        if (UserSession.isLoggedIn())
            requestLoginConfig(key, callback, true);
        else
            requestLogoutConfig(key, callback, true);
    }

    public SdkGlobalConfigInfo getCachedConfig() {
        // Prefers the copy for the current session and falls back to the other one, returning null
        // only when neither is cached; no request is made.
        if (UserSession.isLoggedIn()) {
            return loginConfig != null ? loginConfig : logoutConfig;
        } else {
            return logoutConfig != null ? logoutConfig : loginConfig;
        }
    }

    public interface SdkGlobalConfigView {
    }
}
