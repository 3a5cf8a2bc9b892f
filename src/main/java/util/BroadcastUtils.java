package util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtero.framework.base.BaseApplication;

/**
 * The app's own events (login, logout, user info changed ...) go out as local broadcasts:
 * receivers register with LocalBroadcastManager.
 */
public class BroadcastUtils {

    public static void send(Intent intent) {
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

    public static void sendBroadcast(Intent intent) {
        send(intent);
    }
}
