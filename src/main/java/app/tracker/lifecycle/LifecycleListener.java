package app.tracker.lifecycle;

/**
 * Told of app launches and of the time spent on each screen.
 */
public interface LifecycleListener {

    void onAppLaunch(long launchTimeStamp, boolean firstLaunch, boolean isTodayFirst);

    void onPageRecord(long duration, long launchTimeStamp, String pagePath);
}
