/*
 * Singleton tracker that validates a config once, then builds an AppStateMonitor that calls back
 * into this object and a DefaultEventCollector with an EventUploader. Launch and page-record
 * callbacks become events passed through sendEvent, which flattens each valid event into a string
 * map for the collector. init must succeed before getOaid or sendEvent, both of which throw
 * otherwise.
 */
package app.tracker;

import android.content.Context;

import app.tracker.lifecycle.LifecycleListener;

import java.util.HashMap;
import java.util.Map;

public class TrackerManager implements TrackerApi, LifecycleListener {
    private Context context;
    /**
     * Reports app launches and page records back to this object through its listener field.
     */
    private app.tracker.lifecycle.AppStateMonitor sender;
    private app.tracker.collect.EventCollector collector;
    /**
     * Static, so one flag covers the class; it turns true only at the end of a successful init.
     */
    public static volatile boolean initialized = false;

    private TrackerManager() {

    }

    @Override
    public final void init(app.tracker.api.TrackerConfig config) {
        // Locked so two concurrent init calls cannot both pass the initialized check and build
        // two collectors.
        synchronized (this) {
            //不能重复调用
            if (initialized) {
                app.tracker.util.TrackerLog.log("init sdk fail: already init");
                return;
            }
            // A repeat init after success only logs and returns, while a null or failing config
            // throws and leaves initialized false, so init can be tried again.
            if (config == null) {
                app.tracker.util.TrackerLog.log("init sdk fail: config is null");
                throw new IllegalArgumentException("SDK config is null");
            }
            if (!config.check()) {
                app.tracker.util.TrackerLog.log("init sdk fail: config check fail");
                throw new IllegalArgumentException("SDK config check fail");
            } else {
                app.tracker.util.TrackerLog.log("init sdk success");
            }
            context = config.getContext().getApplicationContext();
            sender = new app.tracker.lifecycle.AppStateMonitor(config.getContext());
            sender.listener = this;
            collector = new app.tracker.collect.DefaultEventCollector(context, new app.tracker.upload.EventUploader());
            collector.init(config.getAppId(), config.getAppKey(), config.getChannel(), config.getServerUrl());
            // Set last, so an exception while building the monitor or collector leaves the tracker
            // uninitialised.
            initialized = true;
        }
    }

    @Override
    public final String getOaid() {
        // Throws instead of returning null when init has not completed.
        if (!initialized) {
            throw new RuntimeException("Have to call init() before call getOaidSync()");
        }

        return device.OaidHelper.getOaid(context);
    }

    @Override
    public final void onAppLaunch(long launchTimeStamp, boolean firstLaunch, boolean isTodayFirst) {
        app.tracker.util.TrackerLog.log("App launch: isTodayFirst = " + isTodayFirst + " , launchTimeStamp = " + launchTimeStamp);
        // Only the first launch of a day is sent, labelled active when firstLaunch is true and
        // openpage otherwise.
        if (isTodayFirst) {
            sendEvent(launchTimeStamp, app.tracker.api.EventFactory.launchEvent().label(firstLaunch ? "active" : "openpage").build());
        }
    }

    @Override
    public final void onPageRecord(long duration, long launchTimeStamp, String pagePath) {
        app.tracker.util.TrackerLog.log("onPageRecord: usedTime = " + duration + " , launchTimeStamp = " + launchTimeStamp + " , detailInfo = " + pagePath);
        // Page events carry the duration, use the page path as label, and use the launch time as
        // timestamp.
        sendEvent(launchTimeStamp, app.tracker.api.EventFactory.pageEvent().duration(duration).label(pagePath).build());
    }

    public final void sendEvent(long launchTimeStamp, app.tracker.model.TrackEvent data) {
        // Throws before init. A null or invalid event is only logged and never sent.
        if (!initialized) {
            throw new RuntimeException("Have to call init() before call onEvent()");
        }

        String logInfo = "";
        if (data == null) {
            logInfo = "call onEvent() fail : event is null";
        } else if (!data.isValid()) {
            logInfo = "call onEvent() fail : event ( type " + data.getType() + " ) check params fail";
        } else {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("ev_ct", data.getCategory());
            eventMap.put("ev_ac", data.getAction());
            eventMap.put("ts", String.valueOf(launchTimeStamp));

            Map<String, String> exMap = data.getExtras();
            if (exMap != null && !exMap.isEmpty()) {
                // Extras go in last and win on key clashes: extras containing ts = 5 replace the
                // launch timestamp with 5.
                eventMap.putAll(exMap);
            }
            collector.collect(eventMap);
            logInfo = "call onEvent() success : " + eventMap.toString();
        }

        app.tracker.util.TrackerLog.log(logInfo);
    }

    private static volatile TrackerManager instance = null;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static TrackerManager getInstance() {
        if (instance == null) {
            synchronized (TrackerManager.class) {
                if (instance == null) {
                    instance = new TrackerManager();
                }
            }
        }
        return instance;
    }
}
