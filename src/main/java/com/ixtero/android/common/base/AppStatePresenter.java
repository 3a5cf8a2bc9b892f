/*
 * Extends the list presenter with two event sources: a DownloadManager registered for its
 * lifetime, and the three app install broadcasts added to its broadcast actions. Download states
 * go to the view task by task, while a finished download or any received broadcast makes the view
 * reload its list.
 */
package com.ixtero.android.common.base;

import android.content.Context;
import android.content.Intent;

import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadTaskManager;

import java.util.ArrayList;

import downloader.DownloadTask;

/**
 * List presenter that also follows the downloads and the app installs: download progress and
 * errors go to the view row by row, finished downloads and install changes as a list change.
 */
public abstract class AppStatePresenter<V extends AppStatePresenter.AppStateView<M>, M> extends ListPresenter<V, M> implements DownloadManager.DownloadListener {
    private final DownloadManager downloadManager;

    public AppStatePresenter(V view) {
        super(view);
        downloadManager = new DownloadManager(this);
        // Registered from the constructor and undone only in onDestroy, so every presenter that is
        // built must reach onDestroy.
        downloadManager.register();
    }

    /**
     * State 6 is a failed download; every other state is progress.
     */
    @Override
    public void onDownloadStateChanged(DownloadTask task, int state) {
        // A null view or task leaves nothing to update.
        if (view == null || task == null) return;
        if (state == DownloadTaskManager.STATE_FAILED) {
            view.showDownloadError(task, state);
        } else {
            view.showDownloadProgress(task, state);
        }
    }

    @Override
    public void onDownloadFinished(DownloadTask task, int state) {
        if (view != null) {
            // DownloadManager calls onDownloadStateChanged with the finished state first, so the
            // row sees that state before the list change.
            view.onDownloadListChanged();
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.APP_INSTALL");
        actions.add("com.ixtero.android.APP_REMOVE");
        actions.add("com.ixtero.android.APP_REPLACE");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        // super keeps ListPresenter's own handling of its actions; the refresh below then runs for
        // every intent that reaches this method.
        super.onReceive(context, intent);
        if (view != null) {
            view.onDownloadListChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadManager.unregister();
    }

    public interface AppStateView<M> extends ListPresenter.ListView<M> {
        void showDownloadProgress(DownloadTask task, int state);

        void showDownloadError(DownloadTask task, int state);

        void onDownloadListChanged();
    }
}
