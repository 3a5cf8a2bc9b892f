/*
 * Turns the system's package broadcasts into the app's own remove, install and replace broadcasts,
 * and reports finished installs to analytics. onReceive takes the package name from the intent
 * data and re-broadcasts it through BroadcastUtils according to the action. For packages that
 * DownloadTaskManager tracks, it calls reportInstallFinish. After a fresh install or a replace, it
 * notifies DownloadManager, and AppInstallManager as well when a user is logged in.
 */
package com.ixtero.android.common.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.framework.base.BaseBroadcastReceiver;

import java.util.Map;

import app.analytics.Analytics;
import app.config.UserSession;
import app.dialog.AppInstallManager;

import util.BroadcastUtils;

/**
 * 应用状态监听
 */
public class AppStateReceiver extends BaseBroadcastReceiver {

    /**
     * Sends an ACTION_INSTALL_FINISH event whose only parameter, p1, is the package name.
     */
    private static void reportInstallFinish(final String packageName) {
        Analytics.getInstance().track("ACTION_INSTALL_FINISH", new Analytics.ParamCallback<String>() {
            @Override
            public void fill(Map<String, String> params) {
                params.put("p1", packageName);
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        String packageName = "";
        //获取包名
        String dataString = intent.getDataString();
        if (dataString != null && dataString.contains("package:")) {
            // The data string is expected to start with the eight-character "package:" prefix, so
            // "package:com.example.game" becomes "com.example.game"; without data the name stays
            // empty.
            packageName = dataString.substring(8);
        }
        // A removal with EXTRA_REPLACING set is the first half of an update, so it is not
        // announced as an uninstall.
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && !replacing) {
            //发送卸载完成通知
            Intent appIntent = new Intent("com.ixtero.android.APP_REMOVE");
            appIntent.putExtra("packageName", packageName);
            BroadcastUtils.send(appIntent);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            //发送安装完成通知
            Intent appIntent = new Intent("com.ixtero.android.APP_INSTALL");
            appIntent.putExtra("packageName", packageName);
            BroadcastUtils.send(appIntent);
            //上报安装完成
            if (!replacing && DownloadTaskManager.isTracked(packageName)) {
                reportInstallFinish(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            //发送替换完成通知
            Intent appIntent = new Intent("com.ixtero.android.APP_REPLACE");
            appIntent.putExtra("packageName", packageName);
            BroadcastUtils.send(appIntent);
            //上报安装完成
            if (DownloadTaskManager.isTracked(packageName)) {
                reportInstallFinish(packageName);
            }
        }

        //如果为安装或替换应用行为
        if ((Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            // An update arrives as ADDED with replacing set and then as REPLACED; the condition
            // above skips the former, so these handlers run once per update. An empty package name
            // is ignored.
            if (!TextUtils.isEmpty(packageName)) {
                DownloadManager.onPackageInstalled(packageName);
                if (UserSession.isLoggedIn()) {
                    AppInstallManager.getInstance().onInstalled(packageName);
                }
            }
        }
    }
}
