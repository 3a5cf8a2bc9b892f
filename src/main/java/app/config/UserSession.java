/*
 * Static holder for the logged-in user. The getters return an empty string or 0 when no user is
 * set. setUser also saves the user through AccountStore, and logout clears the user, caches and
 * login helper state. A one-shot after-login task and one-shot login callbacks are delivered by
 * notifyLoginChanged.
 */
package app.config;

import android.content.Context;
import android.content.Intent;

import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.login.NetEaseLoginHelper;
import util.AccountStore;
import event.EventDispatcher;
import cache.CacheCleaner;
import util.BroadcastUtils;

/**
 * 全局用户会话
 */
public class UserSession {

    /**
     * Null means logged out; isLoggedIn checks this.
     */
    private static UserInfo currentUser;

    /**
     * Run once by notifyLoginChanged after the next login, e.g. the link a guest tapped.
     */
    private static Runnable afterLoginTask;
    private static final List<LoginCallback> loginCallbacks = new ArrayList<>();

    /**
     * 用户登录绑定的手机
     */
    public static String getBindPhone() {
        if (isLoggedIn()) {
            return currentUser.getBindPhoneNum();
        }
        return "";
    }

    public static String getCardName() {
        if (isLoggedIn()) {
            return currentUser.getCardName();
        }
        return "";
    }

    public static String getCardNumber() {
        if (isLoggedIn()) {
            return currentUser.getCardNumber();
        }
        return "";
    }

    /**
     * 用户的金额
     */
    public static double getCoin() {
        if (isLoggedIn()) {
            return currentUser.getCoin();
        }
        return 0;
    }

    public static int getAppRegistered() {
        if (isLoggedIn()) {
            return currentUser.getIsAppReg();
        }
        return 0;
    }

    public static int getIdentityRegistered() {
        if (isLoggedIn()) {
            return currentUser.getIsIdentityReg();
        }
        return 0;
    }

    public static int getLoginType() {
        if (isLoggedIn()) {
            return currentUser.getLoginType();
        }
        return 0;
    }

    public static String getNickName() {
        if (isLoggedIn()) {
            return currentUser.getNickName();
        }
        return "";
    }

    public static String getToken() {
        if (isLoggedIn()) {
            return currentUser.getToken();
        }
        return "";
    }

    public static String getUserHeadUrl() {
        if (isLoggedIn()) {
            return currentUser.getUserHeadUrl();
        }
        return "";
    }

    public static String getUserId() {
        if (isLoggedIn()) {
            return currentUser.getUserId();
        }
        return "";
    }

    public static String getUserName() {
        if (isLoggedIn()) {
            return currentUser.getUserName();
        }
        return "";
    }

    public static int getVip() {
        if (isLoggedIn()) {
            return currentUser.getVip();
        }
        return 0;
    }

    /**
     * The user is cleared before the broadcast, so receivers already see the logged-out state.
     */
    public static void logout() {
        currentUser = null;
        BroadcastUtils.send(new Intent("com.ixtero.android.LOGOUT_SUCCESS"));

        // 清除所有缓存信息
        CacheCleaner.getInstance().clear();

        // Falls back to the application context when no live activity exists.
        Context topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            topActivity = BaseApplication.getInstance();
        }
        NetEaseLoginHelper.getInstance().release(topActivity);

        EventDispatcher.getInstance().dispatch(5, null);
    }

    public static void setUser(UserInfo info) {
        currentUser = info;
        AccountStore.saveUser(info);
    }

    /**
     * String.valueOf gives BigDecimal the double's short decimal text; e.g. 12.50 becomes "12.5"
     * and 100.0 becomes "100"; logged out gives "0".
     */
    public static String getFormattedCoin() {
        return new BigDecimal(String.valueOf(getCoin())).stripTrailingZeros().toPlainString();
    }

    public static UserInfo getUser() {
        return currentUser;
    }

    public static boolean isLoggedIn() {
        return currentUser != null;
    }

    /**
     * Asks for the user's data to be loaded again (MinePresenter reloads on GET_MINE_INFO).
     */
    public static void requestRefresh() {
        BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));
    }

    /**
     * Replaces any pending task; only the latest runs.
     */
    public static void setAfterLoginTask(Runnable task) {
        afterLoginTask = task;
    }

    /**
     * The callback hears the result of the next notifyLoginChanged once.
     */
    public static void addCallback(LoginCallback callback) {
        if (callback != null) {
            loginCallbacks.add(callback);
        }
    }

    /**
     * Called when a login finished: runs the pending after-login task when logged in, then tells
     * and drops the waiting callbacks.
     */
    public static void notifyLoginChanged() {
        // The task is cleared before it runs, so it runs once; when not logged in it is dropped,
        // not kept for the next login.
        boolean loggedIn = isLoggedIn();
        Runnable task = afterLoginTask;
        afterLoginTask = null;
        if (loggedIn && task != null) {
            task.run();
        }
        // Copied and cleared before the calls, so callbacks added during delivery wait for the
        // next notification.
        List<LoginCallback> callbacks = new ArrayList<>(loginCallbacks);
        loginCallbacks.clear();
        for (LoginCallback callback : callbacks) {
            callback.onResult(loggedIn);
        }
    }

    public interface LoginCallback {
        void onResult(boolean success);
    }

}
