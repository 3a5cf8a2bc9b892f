/*
 * Keeps a foreground notification that lists the titles of downloads in progress. On creation the
 * service registers itself with DownloadTaskManager as a listener, and it removes that
 * registration in onDestroy. Each task state change rebuilds the notification from the manager's
 * current downloading list. When nothing is counted, the service leaves the foreground and removes
 * the notification.
 */
package com.ixtero.android.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.ixtero.android.R;

import java.util.ArrayList;

import downloader.DownloadTask;

public class DownloadService extends Service implements DownloadTaskManager.Listener {
    /**
     * One id is shared by the startup notification and every progress update, so each
     * startForeground call replaces the same notification instead of adding another.
     */
    private final int notificationId = 0x01;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a plain Binder with no methods, so a bound client gets a connection and nothing
        // to call.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification needs a channel, so a low-importance channel is created and
        // startForeground is called at once with an empty notification. This puts the service in
        // the foreground before any task reports.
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
        DownloadTaskManager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadTaskManager.removeListener(this);
    }

    @Override
    public void onStateChanged(DownloadTask task, int state) {
        // Ignores which task changed and its new state, and passes the current downloading count
        // with 0 finished. For example, two active tasks keep the notification shown, while an
        // empty list makes onProgress call stopForeground.
        onProgress(DownloadTaskManager.getDownloadingTasks().size(), 0, DownloadTaskManager.getNotificationIcon());
    }

    @Override
    public void onError(DownloadTask task, int code) {
    }

    /**
     * Falls back to the launcher icon when smallIcon is 0 or negative. On API 26+ it creates the
     * channel again under the same id, and the platform does not raise an existing channel's
     * importance, so a channel first made LOW in onCreate stays LOW.
     */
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

    /**
     * The text comes from the manager's list, not from the counts passed in. The counts only
     * decide between showing and removing the notification. For example, tasks titled "A" and "B"
     * give the text "A，B" under the title "正在下载", and a total of 0 calls stopForeground(true),
     * which also removes the notification.
     */
    public void onProgress(int downloading, int finished, int smallIcon) {
        if (downloading + finished > 0) {
            StringBuilder taskNames = new StringBuilder();
            ArrayList<DownloadTask> loadingTaskList = DownloadTaskManager.getDownloadingTasks();
            // A null list leaves the text empty, but the notification is still posted.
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
