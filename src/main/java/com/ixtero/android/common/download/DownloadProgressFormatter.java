package com.ixtero.android.common.download;

import android.text.TextUtils;

import com.ixtero.android.data.entity.AppInfo;

import java.util.ArrayList;
import java.util.Locale;

import app.config.StoragePaths;
import downloader.DownloadTask;
import util.ApkUtil;
import util.ToastUtils;

/**
 * Starts, stops and drops downloads by game, and turns a task's progress into text.
 */
public class DownloadProgressFormatter {

    /**
     * Told once the download has been handed to the download manager.
     */
    public interface DownloadListener {
        void onStartDownload();
    }

    public static void startDownload(AppInfo appInfo) {
        startDownload(appInfo, null, null);
    }

    /**
     * Shows message (when given) and starts the game's download; a download already running is
     * left alone and the listener is not told.
     */
    public static void startDownload(AppInfo appInfo, String message, DownloadListener listener) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        DownloadTask task = DownloadTaskManager.start(appInfo);
        if (task != null && listener != null) {
            listener.onStartDownload();
        }
    }

    public static void stopDownload(String fileHash) {
        DownloadTaskManager.pause(fileHash);
    }

    public static void delete(DownloadTask task, boolean deleteFile) {
        DownloadTaskManager.remove(task, deleteFile);
    }

    /**
     * Forgets the task and keeps its file.
     */
    public static void removeRecord(String fileHash) {
        DownloadTask task = DownloadTaskManager.getTask(fileHash);
        if (task != null) {
            DownloadTaskManager.remove(task, false);
        }
    }

    public static boolean hasRecord(String fileHash) {
        return DownloadTaskManager.getTask(fileHash) != null;
    }

    /**
     * Finished and the file is still there.
     */
    public static boolean isCompleted(String fileHash) {
        DownloadTask task = DownloadTaskManager.getTask(fileHash);
        return task != null && task.getState() == DownloadTaskManager.STATE_FINISHED && ApkUtil.exists(task.getFilePath());
    }

    public static ArrayList<DownloadTask> getTasks() {
        return DownloadTaskManager.getDownloadingTasks();
    }

    /**
     * The game a task downloads, for a view that shows games (e.g. a row of the download list).
     */
    public static AppInfo toAppInfo(DownloadTask task) {
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(task.getAppId());
        appInfo.setAppName(task.getTitle());
        appInfo.setIcon(task.getIcon());
        appInfo.setPackageName(task.getPackageName());
        appInfo.setFileHash(task.getFileHash());
        appInfo.setDownloadUrl(task.getUrl());
        appInfo.setSize(task.getTotalSize());
        appInfo.setVersionCode(Integer.parseInt(task.getVersionCode()));
        return appInfo;
    }

    public static String getFileName(DownloadTask task) {
        return task == null ? null : ApkUtil.getFileName(task.getFilePath());
    }

    public static String getFilePath(String fileName) {
        return StoragePaths.apkDir + fileName;
    }

    /**
     * 0..100; 0 without a task or a size.
     */
    public static int getProgress(DownloadTask task) {
        if (task == null || task.getTotalSize() <= 0) {
            return 0;
        }
        return (int) (task.getDownloadedSize() * 100 / task.getTotalSize());
    }

    /**
     * The percentage without the sign, e.g. "42".
     */
    public static String format(DownloadTask task) {
        return String.valueOf(getProgress(task));
    }

    /**
     * e.g. "1.5MB/300.0MB".
     */
    public static String getFileSize(DownloadTask task) {
        return formatSize(task.getDownloadedSize()) + "/" + formatSize(task.getTotalSize());
    }

    /**
     * e.g. "120KB/s".
     */
    public static String getSpeed(DownloadTask task) {
        return (task == null ? 0 : task.getInfo().getSpeed()) + "KB/s";
    }

    public static String getSpeedText(DownloadTask task) {
        return getSpeed(task);
    }

    /**
     * The parts asked for, in this order, separated by a space: "42%", "120KB/s", "1.5MB/300.0MB".
     */
    public static String formatProgress(DownloadTask task, boolean withPercent, boolean withSpeed, boolean withSize) {
        StringBuilder text = new StringBuilder();
        if (withPercent) {
            text.append(format(task)).append('%');
        }
        if (withSpeed) {
            if (text.length() > 0) text.append(' ');
            text.append(getSpeed(task));
        }
        if (withSize) {
            if (text.length() > 0) text.append(' ');
            text.append(getFileSize(task));
        }
        return text.toString();
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }
}
