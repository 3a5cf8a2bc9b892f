package com.ixtero.android.common.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.ixtero.android.data.entity.AppInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.StoragePaths;
import downloader.DownloadTask;
import history.TradeHistoryAdapter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.ApkUtil;
import util.BroadcastUtils;

/**
 * The download tasks of the app, keyed by file hash, and the connection to DownloadService.
 * Files are fetched over HTTP on background threads; listeners hear about every change on the
 * main thread, and every change is also broadcast as ACTION_DOWNLOAD_STATE_CHANGED.
 */
public class DownloadTaskManager {

    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_FAILED = 6;

    /**
     * Told when the download service is connected.
     */
    public interface ServiceCallback {
        void onServiceConnected();
    }

    /**
     * Hears every state change and progress step of every task (main thread). code is the HTTP
     * status of a refused download, -1 for a broken connection or file.
     */
    interface Listener {
        void onStateChanged(DownloadTask task, int state);

        void onError(DownloadTask task, int code);
    }

    /**
     * What bindService hands back, to unbind with.
     */
    public static class ServiceToken {
        private final Context context;
        private final ServiceConnection connection;

        ServiceToken(Context context, ServiceConnection connection) {
            this.context = context;
            this.connection = connection;
        }
    }

    private static final List<DownloadTask> tasks = new CopyOnWriteArrayList<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Map<DownloadTask, Object> runs = new ConcurrentHashMap<>();
    private static final ThreadLocal<Object> currentRun = new ThreadLocal<>();
    private static OkHttpClient client;
    private static volatile boolean serviceConnected;
    private static ServiceCallback callback;
    private static TradeHistoryAdapter historyAdapter;
    private static int notificationIcon;

    public static ServiceToken bindService(Context context, ServiceCallback serviceCallback) {
        callback = serviceCallback;
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                serviceConnected = true;
                if (callback != null) {
                    callback.onServiceConnected();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                serviceConnected = false;
            }
        };
        context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
        return new ServiceToken(context, connection);
    }

    public static void unbindService(ServiceToken token) {
        token.context.unbindService(token.connection);
        serviceConnected = false;
    }

    public static boolean isServiceConnected() {
        return serviceConnected;
    }

    public static void setCallback(ServiceCallback serviceCallback) {
        callback = serviceCallback;
    }

    public static void setNotificationIcon(int icon) {
        notificationIcon = icon;
    }

    public static int getNotificationIcon() {
        return notificationIcon;
    }

    /**
     * Takes over the records kept from earlier runs. A download that was running then is paused.
     */
    public static void setHistoryAdapter(TradeHistoryAdapter adapter) {
        historyAdapter = adapter;
        for (DownloadTask task : adapter.load()) {
            if (getTask(task.getFileHash()) == null) {
                if (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING) {
                    task.setState(STATE_PAUSED);
                }
                tasks.add(task);
            }
        }
    }

    public static DownloadTask getTask(String fileHash) {
        if (fileHash == null) return null;
        for (DownloadTask task : tasks) {
            if (fileHash.equals(task.getFileHash())) {
                return task;
            }
        }
        return null;
    }

    public static DownloadTask findTaskByHash(String fileHash) {
        return getTask(fileHash);
    }

    public static ArrayList<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    /**
     * Tasks waiting or downloading.
     */
    public static ArrayList<DownloadTask> getDownloadingTasks() {
        ArrayList<DownloadTask> list = new ArrayList<>();
        for (DownloadTask task : tasks) {
            if (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING) {
                list.add(task);
            }
        }
        return list;
    }

    public static boolean isDownloading(String fileHash) {
        DownloadTask task = getTask(fileHash);
        return task != null && task.getState() == STATE_DOWNLOADING;
    }

    /**
     * Waiting for the server's answer: no progress yet (a button shows 等待中..). A failed download
     * is neither this nor downloading: a button offers to go on with it.
     */
    public static boolean isInvalid(String fileHash) {
        DownloadTask task = getTask(fileHash);
        return task != null && task.getState() == STATE_WAITING;
    }

    public static boolean isPaused(String fileHash) {
        DownloadTask task = getTask(fileHash);
        return task != null && task.getState() == STATE_PAUSED;
    }

    /**
     * A package this app downloaded (its install is reported).
     */
    public static boolean isTracked(String packageName) {
        for (DownloadTask task : tasks) {
            if (packageName.equals(task.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The file of a game's package: its hash names it, in the apk folder.
     */
    static String getFilePath(AppInfo appInfo) {
        return StoragePaths.apkDir + getFileHash(appInfo) + ".apk";
    }

    /**
     * The hash of the package the download button picked: the speed-up one when it chose that.
     */
    static String getFileHash(AppInfo appInfo) {
        return appInfo.isDownloadSpeed() ? appInfo.getFileHashSpeed() : appInfo.getFileHash();
    }

    /**
     * Starts (or continues) the download of the game's package. Returns the task, or null when
     * it is already running.
     */
    public static DownloadTask start(AppInfo appInfo) {
        DownloadTask task = getTask(getFileHash(appInfo));
        if (task != null && (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING)) {
            return null;
        }
        if (task == null) {
            task = new DownloadTask(appInfo.getDownloadUrl(), getFilePath(appInfo), appInfo.getAppId(),
                    appInfo.getAppName(), appInfo.getIcon(), appInfo.getPackageName(), getFileHash(appInfo),
                    String.valueOf(appInfo.getVersionCode()), appInfo.getSize());
            tasks.add(task);
        } else if (task.getState() != STATE_PAUSED) {
            // Only a paused download continues; a finished or failed one starts over.
            task.setDownloadedSize(0);
        }
        task.setDownloadTime(System.currentTimeMillis());
        final Object run = new Object();
        runs.put(task, run);
        changeState(task, STATE_WAITING);
        final DownloadTask running = task;
        executor.execute(() -> {
            currentRun.set(run);
            try {
                download(running);
            } finally {
                currentRun.remove();
            }
        });
        return task;
    }

    /**
     * The running download stops at its next block; the file keeps what was fetched.
     */
    public static void pause(String fileHash) {
        DownloadTask task = getTask(fileHash);
        if (task != null && (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING)) {
            changeState(task, STATE_PAUSED);
        }
    }

    public static void stopAll() {
        for (DownloadTask task : getDownloadingTasks()) {
            pause(task.getFileHash());
        }
    }

    /**
     * Drops the task (a running download stops), and its file when deleteFile is set.
     */
    public static void remove(DownloadTask task, boolean deleteFile) {
        tasks.remove(task);
        if (task.getState() == STATE_WAITING || task.getState() == STATE_DOWNLOADING) {
            task.setState(STATE_PAUSED);
        }
        if (historyAdapter != null) {
            historyAdapter.save(tasks);
        }
        mainHandler.post(() -> sendStateBroadcast(task, task.getState()));
        if (deleteFile) {
            ApkUtil.deleteFile(task.getFilePath());
        }
    }

    static void addListener(Listener listener) {
        listeners.add(listener);
    }

    static void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Runs on a background thread. A paused task's file is continued from its length when the
     * server answers the range (206); otherwise it is fetched from the start.
     */
    private static void download(DownloadTask task) {
        long done = task.getDownloadedSize();
        Object run = currentRun.get();
        Request.Builder request = new Request.Builder().url(task.getUrl());
        if (done > 0 && ApkUtil.exists(task.getFilePath())) {
            request.header("Range", "bytes=" + done + "-");
        } else {
            done = 0;
        }
        try (Response response = client().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                fail(task, response.code());
                return;
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0;
                ApkUtil.prepareFile(task.getFilePath());
            }
            long length = response.body().contentLength();
            if (length >= 0) {
                task.setTotalSize(done + length);
            }
            task.setDownloadedSize(done);
            if (task.getState() != STATE_WAITING || runs.get(task) != run) {
                return;
            }
            changeState(task, STATE_DOWNLOADING);
            byte[] buffer = new byte[8192];
            long lastNotify = SystemClock.uptimeMillis();
            long lastSize = done;
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(task.getFilePath(), append)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (task.getState() != STATE_DOWNLOADING || runs.get(task) != run) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    task.setDownloadedSize(done);
                    long now = SystemClock.uptimeMillis();
                    if (now - lastNotify >= 500) {
                        task.setSpeed((int) ((done - lastSize) * 1000 / (now - lastNotify) / 1024));
                        lastNotify = now;
                        lastSize = done;
                        notifyState(task, STATE_DOWNLOADING);
                    }
                }
            }
            if (length < 0) {
                task.setTotalSize(done);
            }
            task.setSpeed(0);
            changeState(task, STATE_FINISHED);
        } catch (IOException e) {
            e.printStackTrace();
            fail(task, -1);
        }
    }

    private static void fail(DownloadTask task, int code) {
        task.setSpeed(0);
        changeState(task, STATE_FAILED);
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onError(task, code);
            }
        });
    }

    private static void changeState(DownloadTask task, int state) {
        task.setState(state);
        if (historyAdapter != null) {
            historyAdapter.save(tasks);
        }
        notifyState(task, state);
    }

    private static void notifyState(DownloadTask task, int state) {
        mainHandler.post(() -> {
            for (Listener listener : listeners) {
                listener.onStateChanged(task, state);
            }
            sendStateBroadcast(task, state);
        });
    }

    private static void sendStateBroadcast(DownloadTask task, int state) {
        Intent intent = new Intent("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
        intent.putExtra("fileHash", task.getFileHash());
        intent.putExtra("state", state);
        BroadcastUtils.send(intent);
    }
}
