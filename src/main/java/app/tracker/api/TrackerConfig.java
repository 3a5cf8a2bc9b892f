package app.tracker.api;

import android.content.Context;
import android.text.TextUtils;

/**
 * What the tracking SDK starts with: the app's id, key and channel and the address events go to.
 */
public class TrackerConfig {

    private final Context context;
    private final String appId;
    private final String appKey;
    private final String channel;
    private final String serverUrl;

    public TrackerConfig(Context context, String appId, String appKey, String channel, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.serverUrl = serverUrl;
    }

    /**
     * A context, an app id, an app key and a server address are needed.
     */
    public boolean check() {
        return context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)
                && !TextUtils.isEmpty(serverUrl);
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
