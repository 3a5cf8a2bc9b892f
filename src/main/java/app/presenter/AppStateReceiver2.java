/*
 * Relays download progress, and app install, account and phone-binding broadcasts, to an
 * AppStateListener. The constructor creates a DownloadManager with this object as its listener and
 * registers it at once. onStop unregisters it, so the two calls are paired over the presenter's
 * life. addActions lists the broadcast actions, and onReceive matches each one by its action
 * string, passing the package name or user data to a single listener method.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.UserInfo;
import mvp.BaseHandlerPresenter;
import downloader.DownloadTask;
import app.config.UserSession;

import java.util.ArrayList;

public class AppStateReceiver2 extends BaseHandlerPresenter<AppStateReceiver2.AppStateListener> implements DownloadManager.DownloadListener {
    /**
     * Owned by this presenter: created and registered in the constructor, and unregistered in
     * onStop.
     */
    private DownloadManager downloadManager;

    public AppStateReceiver2(AppStateListener view) {
        super(view);
        downloadManager = new DownloadManager(this);
        downloadManager.register();
    }

    @Override
    public void onDownloadStateChanged(DownloadTask task, int progress) {
        if (task != null) {
            // A progress value of 6 goes to onDownloadFailed with only the package name. Every
            // other value passes the whole task to onDownloadTaskUpdated. Null tasks are dropped.
            if (progress == 6) {
                view.onDownloadFailed(task.getPackageName());
            } else {
                view.onDownloadTaskUpdated(task);
            }
        }
    }

    @Override
    public void onDownloadFinished(DownloadTask task, int progress) {
        view.onDownloadCompleted(task.getPackageName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class handles the intent first. After that, the action is matched against the
        // strings added in addActions.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals("com.ixtero.android.LOGIN_SUCCESS", action)) {
            try {
                UserInfo info = UserSession.getUser();
                // An empty string is sent when no user is stored, so the listener never gets null.
                // A failure while reading or serializing the user is printed and skips the
                // listener call.
                String userJson = "";
                if (info != null) {
                    userJson = new com.google.gson.Gson().toJson(info);
                }
                view.onLoginInfoChanged(userJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals("com.ixtero.android.ACTION_USER_BIND_PHONE_CHANGED", action)) {
            if (view != null) {
                view.onBindPhoneChanged();
            }
        } else if (TextUtils.equals("com.ixtero.android.INSTALL_STATE_CHANGED", action)) {
            String packageName = intent.getStringExtra("packageName");
            int state = intent.getIntExtra("state", 0);
            // Only state 2 with a non-empty package name counts as an install. The state defaults
            // to 0 when the extra is missing.
            if (!TextUtils.isEmpty(packageName) && state == 2) {
                view.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals("com.ixtero.android.APP_INSTALL", action) ||
                TextUtils.equals("com.ixtero.android.APP_REPLACE", action)) {
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onAppInstalled(packageName);
            }
        } else if (TextUtils.equals("com.ixtero.android.APP_REMOVE", action)) {
            String packageName = intent.getStringExtra("packageName");
            if (!TextUtils.isEmpty(packageName)) {
                view.onAppRemoved(packageName);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        downloadManager.unregister();
    }


    @Override
    public void addActions(ArrayList<String> actions) {
        // Keeps the base class's actions and appends the six that onReceive handles.
        super.addActions(actions);
        actions.add("com.ixtero.android.INSTALL_STATE_CHANGED");
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.ACTION_USER_BIND_PHONE_CHANGED");
    }

    public interface AppStateListener {
        void onDownloadTaskUpdated(DownloadTask task);

        void onAppInstalled(String packageName);

        void onAppRemoved(String packageName);

        void onLoginInfoChanged(String userJson);

        void onDownloadFailed(String packageName);

        void onDownloadCompleted(String packageName);

        void onBindPhoneChanged();
    }
}
