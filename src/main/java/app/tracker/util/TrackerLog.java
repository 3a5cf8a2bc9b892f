package app.tracker.util;

import android.util.Log;

/**
 * Log lines of the tracking SDK.
 */
public class TrackerLog {

    public static void log(String msg) {
        Log.d("Tracker", String.valueOf(msg));
    }
}
