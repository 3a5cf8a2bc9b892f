/*
 * Watches the download of one app and reports through a callback until the given Lifecycle is
 * destroyed. start keeps no reference to the helper it creates; the helper stays reachable through
 * the registered DownloadWatcher callback and the lifecycle observer. Each progress event is
 * matched against app id, package name and file hash. Status 3 triggers onReady at most once per
 * helper, and status 5 triggers onFailed on every matching event. On ON_DESTROY the watcher is
 * unregistered and the fields are cleared.
 */
package com.norvatro.android.common.download;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ixtero.android.common.download.DownloadWatcher;
import com.ixtero.android.data.entity.AppInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import downloader.DownloadTask;

/**
 * 监听指定应用的下载状态，页面销毁时自动释放
 */
public class AutoDownloadHelper {

    public interface DownloadCallback {
        void onReady();
        void onFailed();
    }

    /**
     * Fixed triple compared with each task. All three values must match, and TextUtils.equals
     * treats two nulls as equal.
     */
    static class DownloadKey {
        private final String appId;
        private final String packageName;
        private final String fileHash;

        DownloadKey(String appId, String packageName, String fileHash) {
            this.appId = appId;
            this.packageName = packageName;
            this.fileHash = fileHash;
        }

        public String getAppId() {
            return appId;
        }

        public String getFileHash() {
            return fileHash;
        }

        public String getPackageName() {
            return packageName;
        }
    }

    /**
     * Private, so instances come only from start.
     */
    private AutoDownloadHelper() {
    }

    DownloadWatcher downloader;
    DownloadKey taskKey;
    DownloadCallback callback;
    /**
     * compareAndSet lets exactly one status 3 event through, even if events arrive on several
     * threads.
     */
    AtomicBoolean started = new AtomicBoolean(false);

    public static void start(final Lifecycle lifecycle, AppInfo app, DownloadCallback callback) {
        AutoDownloadHelper helper = new AutoDownloadHelper();
        helper.init(lifecycle, app, callback);
    }

    void init(final Lifecycle lifecycle, AppInfo app, DownloadCallback callback) {
        // If any argument is null, nothing is registered and the callback is never called.
        if (lifecycle == null || app == null || callback == null) return;
        taskKey = new DownloadKey(app.getAppId(), app.getPackageName(), app.getFileHash());
        this.callback = callback;
        downloader = new DownloadWatcher(new DownloadWatcher.Callback() {
            @Override
            public void onProgressChanged(DownloadTask task, int status) {
                String fileHash = task.getFileHash();
                // Events for other downloads are ignored.
                if (!TextUtils.equals(task.getAppId(), taskKey.getAppId())
                        || !TextUtils.equals(task.getPackageName(), taskKey.getPackageName())
                        || !TextUtils.equals(fileHash, taskKey.getFileHash())) return;

                if (status == 3) {
                    // 只通知一次
                    if (started.compareAndSet(false, true))
                        AutoDownloadHelper.this.callback.onReady();
                    return;
                }
                // Not guarded like onReady, so repeated status 5 events each call onFailed.
                if (status == 5) {
                    AutoDownloadHelper.this.callback.onFailed();
                }
            }

            @Override
            public void onError(DownloadTask task, int status) {

            }
        });
        // This registration is paired with the unregister call in the ON_DESTROY observer below,
        // which stops further events reaching this helper.
        downloader.register();
        lifecycle.addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // The observer removes itself first and then releases the watcher, callback and
                // key, so the page no longer holds references to this helper.
                lifecycle.removeObserver(this);
                AutoDownloadHelper.this.downloader.unregister();
                AutoDownloadHelper.this.downloader = null;
                AutoDownloadHelper.this.callback = null;
                AutoDownloadHelper.this.taskKey = null;
            }
        });
    }

}
