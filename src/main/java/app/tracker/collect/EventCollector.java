package app.tracker.collect;

import java.util.Map;

/**
 * Takes the tracked events and sees them sent.
 */
public interface EventCollector {

    void init(String appId, String appKey, String channel, String serverUrl);

    void collect(Map<String, String> event);
}
