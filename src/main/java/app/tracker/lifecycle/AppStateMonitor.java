/*
 * Registers itself for the application's activity callbacks and counts started activities. The
 * start that lifts the count from 0 is reported as a launch, unless the last stop came from a
 * configuration change. The launch day is kept in shared preferences to tell a first-ever launch
 * and a first launch of the day. Each pause reports the time since the last resume, together with
 * the launch time and the activity's class name. Reports go to the public listener and are skipped
 * while it is null.
 */
package app.tracker.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Watches the app's activities: the first one started after none was is a launch, and each
 * resume..pause of a screen is a page record.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {

    public LifecycleListener listener;

    private final SharedPreferences prefs;
    private int startedCount;
    private long launchTimeStamp;
    private long resumeTime;
    private boolean changingConfigurations;

    public AppStateMonitor(Context context) {
        prefs = context.getSharedPreferences("tracker", Context.MODE_PRIVATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: an activity stopped for a rotation sets changingConfigurations, so its
        // recreated copy starting at count 0 is not a launch. After the app is left normally, the
        // next start is a launch.
        if (startedCount++ == 0 && !changingConfigurations) {
            launchTimeStamp = System.currentTimeMillis();
            String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(launchTimeStamp));
            // Both flags are read before the write below. firstLaunch holds only when no day was
            // ever saved, and todayFirst then holds too, because the saved day is null.
            boolean firstLaunch = !prefs.contains("last_launch_day");
            boolean todayFirst = !today.equals(prefs.getString("last_launch_day", null));
            prefs.edit().putString("last_launch_day", today).apply();
            if (listener != null) {
                listener.onAppLaunch(launchTimeStamp, firstLaunch, todayFirst);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (listener != null) {
            // The duration is the pause time minus the latest resume of any activity.
            listener.onPageRecord(System.currentTimeMillis() - resumeTime, launchTimeStamp, activity.getClass().getName());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the flag of the last activity to stop; the next start that lifts the count from 0
        // reads it.
        changingConfigurations = activity.isChangingConfigurations();
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
