/*
 * Registers a listener for one game without starting any download itself, then reacts to the
 * manager's state changes on the main thread. A task counts as the game's only when its app id,
 * package name and file hash all equal the game's. The first downloading state calls onStart and
 * the next finished or failed state calls onEnd, after which the cycle can repeat while the helper
 * stays registered.
 */
package com.ixtero.android.common.download;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ixtero.android.data.entity.AppInfo;

import downloader.DownloadTask;

/**
 * Follows one game's download: tells when it starts and when it ends (finished or failed).
 * With a screen as context, it stops following when the screen is destroyed; otherwise when the
 * download ends.
 */
public class GameDownloadHelper implements DownloadTaskManager.Listener {

    public interface DownloadCallback {
        void onStart();

        void onEnd();
    }

    public interface ProgressListener {
        void showProgress();

        void hideProgress();
    }

    private final AppInfo app;
    private final DownloadCallback callback;
    /**
     * Progress reports repeat the DOWNLOADING state every half second, so this flag keeps onStart
     * to one call per run.
     */
    private boolean started;
    private boolean releaseAtEnd;

    private GameDownloadHelper(AppInfo app, DownloadCallback callback) {
        this.app = app;
        this.callback = callback;
    }

    public static void download(Context context, AppInfo app, DownloadCallback callback) {
        if (app == null || callback == null) return;
        final GameDownloadHelper helper = new GameDownloadHelper(app, callback);
        DownloadTaskManager.addListener(helper);
        // With a lifecycle the helper stays registered until the owner is destroyed, across any
        // number of downloads.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    owner.getLifecycle().removeObserver(this);
                    DownloadTaskManager.removeListener(helper);
                }
            });
        } else {
            // Without a lifecycle nothing else ever removes the helper, so it unregisters at its
            // first end.
            helper.releaseAtEnd = true;
        }
    }

    public static void autoDownload(Context context, AppInfo app, final ProgressListener listener) {
        download(context, app, new DownloadCallback() {
            @Override
            public void onStart() {
                listener.showProgress();
            }

            @Override
            public void onEnd() {
                listener.hideProgress();
            }
        });
    }

    @Override
    public void onStateChanged(DownloadTask task, int state) {
        if (!TextUtils.equals(task.getAppId(), app.getAppId())
                || !TextUtils.equals(task.getPackageName(), app.getPackageName())
                || !TextUtils.equals(task.getFileHash(), app.getFileHash())) return;
        if (state == DownloadTaskManager.STATE_DOWNLOADING) {
            if (!started) {
                started = true;
                callback.onStart();
            }
        } else if (state == DownloadTaskManager.STATE_FINISHED || state == DownloadTaskManager.STATE_FAILED) {
            // An end with no start, such as a request refused straight from waiting, calls
            // nothing; a pause leaves started set, so resuming does not call onStart again.
            if (started) {
                started = false;
                // The listener list is copy-on-write, so removing this helper inside the notify
                // loop leaves that loop running over its snapshot.
                if (releaseAtEnd) DownloadTaskManager.removeListener(this);
                callback.onEnd();
            }
        }
    }

    /**
     * Failures already reach onStateChanged as STATE_FAILED, which is what ends the run.
     */
    @Override
    public void onError(DownloadTask task, int code) {
    }
}
