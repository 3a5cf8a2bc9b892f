package app.analytics;

import java.util.HashMap;
import java.util.Map;

import log.LogUtil;

/**
 * The app's usage events (clicks, downloads, opened pages). No analytics service is part of
 * this build: events go to the log.
 */
public class Analytics {

    /**
     * Fills the values of one event.
     */
    public abstract static class ParamCallback<T> {
        public abstract void fill(Map<String, T> params);
    }

    private static final Analytics INSTANCE = new Analytics();

    private String source;

    public static Analytics getInstance() {
        return INSTANCE;
    }

    private Analytics() {
    }

    /**
     * Runs once the user agreed to the privacy terms.
     */
    public void init() {
        LogUtil.log("[Analytics]init");
    }

    /**
     * Where the next events come from (the page that opened the current one).
     */
    public void setSource(String source) {
        this.source = source;
    }

    public <T> void track(String event, ParamCallback<T> callback) {
        Map<String, T> params = new HashMap<>();
        if (callback != null) {
            callback.fill(params);
        }
        LogUtil.log("[Analytics]" + event + " source:" + source + " " + params);
    }

    public void onEvent(String event) {
        track(event, null);
    }

    public void trackEvent(String event) {
        track(event, null);
    }

    /**
     * Called as the app exits.
     */
    public void flush() {
        LogUtil.log("[Analytics]flush");
    }
}
