/*
 * Sets the app up at startup and runs the automatic login. init prepares storage folders, binds
 * the download service, registers the install manager, a package broadcast receiver and the crash
 * handler, then starts login. Login first tries a token from the last saved user and falls back to
 * argument-based login, unless the session store says to skip. Code that needs the logged-in user
 * calls registerLoginCallback: once autoLoginDone is set the answer comes at once, otherwise the
 * callback waits in loginCallbacks until notifyLoginCallbacks drains it. The class also serves as
 * the download service callback and the exit listener.
 */
package app.config;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.text.TextUtils;

import com.banma.android.R;
import com.ixtero.android.ThisApplication;
import com.ixtero.android.common.app.AppStateReceiver;
import com.ixtero.android.common.download.DownloadInitializer;
import com.ixtero.android.common.download.DownloadService;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.framework.base.BaseApplication;

import app.dialog.AppInstallManager;
import app.dialog.MessageStore;
import app.dialog.SessionStore;

import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter2;

import history.TradeHistoryAdapter;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import util.BroadcastUtils;
import util.AccountStore;
import util.DimenUtils;

import callback.ResultCallback;

import crash.CrashHandler;
import adapter.TradeHistoryAdapterImpl;
import log.LogUtil;
import lifecycle.AppExitListener;

public final class AppInitializer implements DownloadTaskManager.ServiceCallback, AppExitListener {

    /**
     * Built on the first getInstance from the BaseApplication instance cast to ThisApplication.
     */
    private static AppInitializer instance;

    private ThisApplication appContext;
    // Callbacks waiting for the automatic login to finish
    private final ConcurrentHashMap<String, ResultCallback<UserInfo>> loginCallbacks = new ConcurrentHashMap<>();
    /**
     * Goes from false to true when automatic login ends by any path; this class never resets it.
     */
    private final AtomicBoolean autoLoginDone = new AtomicBoolean(false);

    /**
     * Token from bindService; bindDownload uses it to avoid binding twice and stopDownload to
     * unbind.
     */
    private DownloadTaskManager.ServiceToken downloadConnection;
    private TradeHistoryAdapter tradeHistoryAdapter;

    private AppInitializer(ThisApplication application) {
        appContext = application;
        tradeHistoryAdapter = new TradeHistoryAdapterImpl();
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            ThisApplication application = (ThisApplication) BaseApplication.getInstance();
            instance = new AppInitializer(application);
        }
        return instance;
    }

    /**
     * Listens for apps being installed, updated or removed; the "package" data scheme is needed
     * because these broadcasts carry package URIs, and without it the filter would not match them.
     */
    private void registerPackageReceiver() {

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);

        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");

        BaseApplication.getInstance().registerReceiver(new AppStateReceiver(), filter);
    }

    /**
     * Runs at most once per stored flag, which is set before the login starts. Every branch ends
     * by marking login done and draining the callbacks: with the current user on success, with
     * null otherwise.
     */
    private void autoLoginByArg() {
        if (!MessageStore.getInstance().isAlreadyInvokeAutoLoginFollowGame()) {
            MessageStore.getInstance().setAlreadyInvokeAutoLoginFollowGame();
            String arg = DimenUtils.getAutoLoginArg();
            LogUtil.log("[tryAutoLoginFollowGame]arg:" + arg);
            if (!TextUtils.isEmpty(arg)) {
                new LoginPresenter(new LoginPresenter.LoginView() {
                    @Override
                    public void onLoginResult(final String errorMessage, final boolean isSuccessful) {
                        // This path hands callbacks null whatever isSuccessful says.
                        autoLoginDone.compareAndSet(false, true);
                        notifyLoginCallbacks(null);
                    }

                    @Override
                    public void onLoginSuccess() {
                        autoLoginDone.compareAndSet(false, true);
                        notifyLoginCallbacks(UserSession.getUser());
                    }
                }).login(arg);
            } else {
                autoLoginDone.compareAndSet(false, true);
                notifyLoginCallbacks(null);
            }
        } else {
            LogUtil.log("[tryAutoLoginFollowGame]ignore:isAlreadyInvokeAutoLoginFollowGame");
            autoLoginDone.compareAndSet(false, true);
            notifyLoginCallbacks(null);
        }
    }

    /**
     * Once the service is connected, wires the history adapter and this callback into the manager,
     * then broadcasts that the service is bound.
     */
    @Override
    public void onServiceConnected() {
        DownloadTaskManager.setHistoryAdapter(tradeHistoryAdapter);
        DownloadTaskManager.setCallback(this);
        BroadcastUtils.send(new Intent("com.ixtero.android.DOWNLOAD_SERVICE_BIND"));
    }

    /**
     * Finishes every tracked activity before killing the process.
     */
    @Override
    public void onExit() {
        ActivityStack.getInstance().finishAll();
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns false without rebinding when a connection exists and the service reports connected;
     * otherwise binds again and returns true.
     */
    public boolean bindDownload() {
        if (downloadConnection != null && DownloadTaskManager.isServiceConnected()) {
            return false;
        }
        downloadConnection = DownloadTaskManager.bindService(appContext, this);
        DownloadTaskManager.setNotificationIcon(R.mipmap.ic_launcher);
        return true;
    }

    /**
     * Stops all tasks; with includeService it also unbinds and stops the service. Exceptions are
     * caught and printed so callers continue.
     */
    public void stopDownload(boolean includeService) {
        try {
            DownloadTaskManager.stopAll();
            if (includeService) {
                if (downloadConnection != null) {
                    DownloadTaskManager.unbindService(downloadConnection);
                }
                Intent downloadIntent = new Intent(appContext, DownloadService.class);
                appContext.stopService(downloadIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty key is replaced by a random UUID so the callback still gets its own slot.
     */
    public void registerLoginCallback(String key, ResultCallback<UserInfo> callback) {
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        if (callback == null) return;
        if (autoLoginDone.get()) {
            // 已完成自动登录
            callback.onResult(UserSession.getUser());
        } else {
            // The second check covers notifyLoginCallbacks running between the first check and
            // put; remove(key, callback) only succeeds if the drain has not already taken it, so
            // the callback runs once.
            loginCallbacks.put(key, callback);
            if (autoLoginDone.get() && loginCallbacks.remove(key, callback)) {
                callback.onResult(UserSession.getUser());
            }
        }
    }

    /**
     * Folders are made only when storage is enabled. Automatic login starts last. On skip, login
     * is just marked done, so later registrations are answered at once.
     */
    public void init() {

        if (DimenUtils.isStorageEnabled()) {
            StoragePaths.ensureDirs();
        }
        bindDownload();

        DownloadInitializer.init();

        AppInstallManager.getInstance().init(appContext);

        registerPackageReceiver();

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        if (!SessionStore.getInstance().shouldSkipAutoLogin()) {
            autoLoginByToken();
        } else {
            autoLoginDone.compareAndSet(false, true);
        }
    }

    /**
     * Each callback is removed before it is called, so even alongside a concurrent registration it
     * runs at most once.
     */
    private void notifyLoginCallbacks(UserInfo info) {
        for (String key : loginCallbacks.keySet()) {
            ResultCallback<UserInfo> callback = loginCallbacks.remove(key);
            if (callback != null) {
                callback.onResult(info);
            }
        }
    }

    /**
     * Token login needs a saved user with a non-empty token; a failure falls back to
     * autoLoginByArg, a success ends login with the current user.
     */
    private void autoLoginByToken() {
        UserInfo u = AccountStore.getLastUser();
        if (u != null && !TextUtils.isEmpty(u.getToken())) {
            LogUtil.log("tryAutoLoginFollowGame->等待自动登录（token登录）完成");
            new LoginPresenter2(new LoginPresenter2.LoginView() {
                @Override
                public void showLoading() {

                }

                @Override
                public void showError(String errorMessage, boolean isSuccessful) {
                    LogUtil.log(String.format("调用tryAutoLoginFollowGame->自动登录（token登录）失败->%s|%s", errorMessage, isSuccessful));
                    autoLoginByArg();
                }

                @Override
                public void showUserList(List<UserInfo> userList) {
                }

                @Override
                public void onLoginSuccess() {
                    LogUtil.log("不调用tryAutoLoginFollowGame->自动登录（token登录）成功");
                    autoLoginDone.compareAndSet(false, true);
                    notifyLoginCallbacks(UserSession.getUser());
                }
            }).loginByToken(u.getUserName(), u.getToken(), u.getUserId());
        } else {
            LogUtil.log("调用tryAutoLoginFollowGame->无需执行自动登录（token登录）");
            autoLoginByArg();
        }
    }

    public Context getAppContext() {
        return appContext.getApplicationContext();
    }

}
