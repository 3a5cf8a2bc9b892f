/*
 * Writes debug, info and warning lines to the Android log, under a fixed tag unless a tag is
 * passed; every message goes through String.valueOf, so a null message logs as the text "null"
 * instead of throwing.
 */
package log;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.ixtero.framework.base.BaseApplication;

/**
 * The app's log lines, under the tag "jzapp" unless a tag is given.
 */
public class LogUtil {

    private static final String TAG = "jzapp";

    /**
     * True in a debuggable build.
     */
    public static boolean isDebug() {
        // Reads the debuggable bit from the app's ApplicationInfo flags; before the application
        // context exists this returns false.
        return BaseApplication.getAppContext() != null
                && (BaseApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        // logWithTag and logTagged both forward here, so all three log at debug level with the tag
        // as given.
        debug(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
