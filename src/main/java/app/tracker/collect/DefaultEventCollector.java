/*
 * init stores the app id, key, channel and server address. collect then copies each event, adds
 * appid, appkey, channel and pkg, and queues one upload per event on a single-thread executor.
 * Uploads therefore run in the order collect was called, never two at once. init has to come
 * before collect, because the id, key and channel are read when collect runs.
 */
package app.tracker.collect;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tracker.upload.EventUploader;

/**
 * Adds the app's id, key and channel to each event and sends it on a background thread, one
 * after another.
 */
public class DefaultEventCollector implements EventCollector {

    private final Context context;
    private final EventUploader uploader;
    /**
     * One worker thread serves this object, so a slow upload delays every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private String appId;
    private String appKey;
    private String channel;
    private String serverUrl;

    public DefaultEventCollector(Context context, EventUploader uploader) {
        this.context = context;
        this.uploader = uploader;
    }

    @Override
    public void init(String appId, String appKey, String channel, String serverUrl) {
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.serverUrl = serverUrl;
    }

    @Override
    public void collect(Map<String, String> event) {
        // The copy leaves the caller's map unchanged and keeps later changes to it out of the
        // upload. Keys already named appid, appkey, channel or pkg are overwritten.
        final Map<String, String> data = new HashMap<>(event);
        data.put("appid", appId);
        data.put("appkey", appKey);
        data.put("channel", channel);
        data.put("pkg", context.getPackageName());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // serverUrl is read when the task runs, not when it is queued, so an init in
                // between changes where an already queued event goes.
                uploader.upload(serverUrl, data);
            }
        });
    }
}
