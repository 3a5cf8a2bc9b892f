package com.norvatro.android.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.norvatro.android.R;
import com.norvatro.framework.download.BaseDownloadService;

import java.util.ArrayList;

import constants.AppConstants;
import downloadconfig.AppDownloadConfig;
import downloader.DownloadConfig;
import downloader.DownloadTask;
import downloader.HttpEngine;

public class DownloadService extends BaseDownloadService {
    private final int notificationId = 0x01;

    @Override
    protected DownloadConfig createDownloadConfig() {
        return new AppDownloadConfig(this);
    }

    @Override
    protected HttpEngine createHttpEngine() {
        return new DownloadHttpEngine(this);
    }

    @Override
    protected boolean isLogEnabled() {
        return false;
    }

    @Override
    protected String getUserAgent() {
        return AppConstants.USER_AGENT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "jiaozi_chl_01";
            String chName = "jiaozi_chl_download";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel ch = new NotificationChannel(channelId, chName, importance);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(ch);
            Notification.Builder builder = new Notification.Builder(this, channelId);
            startForeground(notificationId, builder.build());
        }
    }

    private void showNotification(String title, String text, int smallIcon) {
        Notification.Builder builder = new Notification.Builder(this);
        builder.setSmallIcon(smallIcon > 0 ? smallIcon : R.mipmap.ic_launcher);
        builder.setContentTitle(title);
        builder.setContentText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "jiaozi_chl_01";
            String chName = "jiaozi_chl_download";
            builder.setChannelId(channelId);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel ch = new NotificationChannel(channelId, chName, importance);
            ch.enableLights(false);
            ch.enableVibration(false);
            ch.setShowBadge(false);
            ch.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(ch);
        }
        startForeground(notificationId, builder.build());
    }

    @Override
    public void onProgress(int downloading, int finished, int smallIcon) {
        super.onProgress(downloading, finished, smallIcon);
        if (downloading + finished > 0) {
            StringBuilder taskNames = new StringBuilder();
            ArrayList<DownloadTask> loadingTaskList = DownloadManager2.getDownloadingTasks();
            if (loadingTaskList != null) {
                int count = loadingTaskList.size();
                for (int i = 0; i < count; i++) {
                    taskNames.append(loadingTaskList.get(i).getTitle());
                    if (i + 1 < count) {
                        taskNames.append("，");
                    }
                }
            }
            showNotification("正在下载", taskNames.toString(), smallIcon);
        } else {
            stopForeground(true);
        }
    }
}
