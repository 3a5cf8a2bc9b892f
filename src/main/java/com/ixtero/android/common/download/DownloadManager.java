package com.ixtero.android.common.download;

import java.util.ArrayList;

import downloader.DownloadTask;

/**
 * Passes the download changes to one listener between register() and unregister().
 */
public class DownloadManager implements DownloadTaskManager.Listener {

    public interface DownloadListener {
        /**
         * Every change and progress step; state 6 is a failed download.
         */
        void onDownloadStateChanged(DownloadTask task, int state);

        void onDownloadFinished(DownloadTask task, int state);
    }

    private final DownloadListener listener;

    public DownloadManager(DownloadListener listener) {
        this.listener = listener;
    }

    public static ArrayList<DownloadTask> getAll() {
        return DownloadTaskManager.getAllTasks();
    }

    /**
     * An installed game leaves the download list; its package file stays.
     */
    public static void onPackageInstalled(String packageName) {
        for (DownloadTask task : DownloadTaskManager.getAllTasks()) {
            if (packageName.equals(task.getPackageName()) && task.getState() == DownloadTaskManager.STATE_FINISHED) {
                DownloadTaskManager.remove(task, false);
            }
        }
    }

    public void register() {
        DownloadTaskManager.addListener(this);
    }

    public void unregister() {
        DownloadTaskManager.removeListener(this);
    }

    @Override
    public void onStateChanged(DownloadTask task, int state) {
        listener.onDownloadStateChanged(task, state);
        if (state == DownloadTaskManager.STATE_FINISHED) {
            listener.onDownloadFinished(task, state);
        }
    }

    @Override
    public void onError(DownloadTask task, int code) {
    }
}
