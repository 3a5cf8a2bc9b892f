/*
 * Bound service that owns one DownloadManager and exposes it to clients through the binder
 * returned by onBind. onCreate builds the manager from the subclass's HTTP engine and optional
 * config, then sets logging and the user agent on DownloadSdk. After that, each binder call
 * forwards straight to the manager. A client can register a DownloadServiceCallback through the
 * binder, and onDestroy cancels all downloads before notifying it.
 */
package com.norvatro.framework.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import m5.DownloadServiceBinder;
import m5.DownloadServiceCallback;

import n5.DownloadConfig;
import n5.DownloadTask;
import n5.DownloadListener;
import n5.DownloadSdk;
import n5.HttpEngine;
import n5.LogListener;

import o5.DownloadManager;
import o5.DownloadRequest;

import l5.Logger;

public abstract class BaseDownloadService extends Service implements DownloadManager.ManagerListener {

    private DownloadManager downloadManager;
    private DownloadServiceCallback serviceCallback;
    /**
     * Every method delegates to downloadManager, which is assigned in onCreate; Android calls
     * onBind only after onCreate, so bound clients reach a built manager.
     */
    class DownloadBinder extends Binder implements DownloadServiceBinder{

        @Override
        public void updateTask(DownloadTask task, boolean notify) {
            downloadManager.updateTask(task,notify);
        }

        @Override
        public DownloadTask findTask(String url) {
            return downloadManager.findTask(url);
        }

        @Override
        public boolean containsTask(String url) {
            return downloadManager.containsTask(url);
        }

        @Override
        public void resumeTask(String url) {
            downloadManager.resumeTask(url);
        }

        @Override
        public boolean enqueue(String url, String path, DownloadListener downloadListener) {
            return downloadManager.enqueue(url,path,downloadListener);
        }

        @Override
        public void cancelAll() {
            downloadManager.cancelAll();
        }

        @Override
        public boolean startTaskWithListener(DownloadRequest request, DownloadListener downloadListener) {
            return downloadManager.startTask(request,downloadListener);
        }

        @Override
        public void cancelTask(int id) {
            downloadManager.cancelTask(id);
        }

        @Override
        public void removeListener(DownloadListener downloadListener) {
            downloadManager.removeListener(downloadListener);
        }

        @Override
        public ArrayList<DownloadTask> getAllTasks() {
            return downloadManager.getAllTasks();
        }

        @Override
        public boolean isTaskRunning(String url) {
            return downloadManager.isTaskRunning(url);
        }

        @Override
        public void removeTask(String url) {
            downloadManager.removeTask(url);
        }

        @Override
        public void addTask(DownloadListener downloadListener) {
            downloadManager.addTask(downloadListener);
        }

        @Override
        public void addListener(DownloadListener downloadListener) {
            downloadManager.addListener(downloadListener);
        }

        @Override
        public void setServiceCallback(DownloadServiceCallback serviceCallback) {
            // The callback is stored on the outer service. The latest one replaces any earlier
            // callback and is read only in onDestroy.
            BaseDownloadService.this.serviceCallback = serviceCallback;
        }
    }

    /**
     * One binder per service instance: every onBind returns this same object, so all bound clients
     * share one manager.
     */
    private IBinder binder = new DownloadBinder();

    /**
     * DownloadSdk takes its log listener through a static call, so a single static instance serves
     * it; it passes each SDK log line to Log.d under the given tag.
     */
    private static final LogListener LOG_LISTENER = new LogListener() {
        @Override
        public void d(String tag, String msg) {
            Log.d(tag, msg);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // createHttpEngine is called once per service creation, and its result is handed to the
        // manager together with the current Logger.isDebug flag.
        downloadManager = new DownloadManager(createHttpEngine(), Logger.isDebug());
        downloadManager.setManagerListener(this);
        //create config
        DownloadConfig config = createDownloadConfig();
        // A null config leaves the manager with the settings it was constructed with.
        if (config != null) {
            downloadManager.setConfig(config);
        }
        // These are static calls on DownloadSdk rather than on this manager; isLogEnabled and
        // getUserAgent are each read once per onCreate.
        DownloadSdk.setLogListener(LOG_LISTENER);
        DownloadSdk.setLogEnabled(isLogEnabled());
        DownloadSdk.setUserAgent(getUserAgent());
    }

    protected abstract DownloadConfig createDownloadConfig();

    protected abstract HttpEngine createHttpEngine();

    protected abstract String getUserAgent();

    protected abstract boolean isLogEnabled();

    /**
     * Progress reports from the manager are ignored here unless a subclass overrides this method.
     */
    @Override
    public void onProgress(int id, int percent, int fileSize) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every task is stopped before the callback runs, so the client hears of the destruction
        // only after the downloads are cancelled.
        downloadManager.cancelAll();
        // The field is read into a local so the null check and the call use the same reference.
        DownloadServiceCallback callback = serviceCallback;
        if (callback != null) {
            callback.onServiceDestroyed();
        }
    }
}
