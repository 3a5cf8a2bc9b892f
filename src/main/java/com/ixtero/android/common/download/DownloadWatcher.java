/*
 * Relays the manager's package-private Listener calls to a public Callback so code in other
 * packages can follow every task; calls arrive on the main thread between register() and
 * unregister().
 */
package com.ixtero.android.common.download;

import downloader.DownloadTask;

/**
 * Reports the progress and errors of every download between register() and unregister().
 */
public class DownloadWatcher implements DownloadTaskManager.Listener {

    public interface Callback {
        /**
         * state 3 while downloading, 5 when finished.
         */
        void onProgressChanged(DownloadTask task, int state);

        void onError(DownloadTask task, int code);
    }

    private final Callback callback;

    public DownloadWatcher(Callback callback) {
        this.callback = callback;
    }

    public void register() {
        // Registering twice adds this watcher twice, and each change is then reported twice.
        DownloadTaskManager.addListener(this);
    }

    public void unregister() {
        DownloadTaskManager.removeListener(this);
    }

    @Override
    public void onStateChanged(DownloadTask task, int state) {
        // Every state is passed on, so waiting, paused and failed arrive here as well.
        callback.onProgressChanged(task, state);
    }

    @Override
    public void onError(DownloadTask task, int code) {
        callback.onError(task, code);
    }
}
