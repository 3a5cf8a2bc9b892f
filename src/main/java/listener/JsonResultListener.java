package listener;

import org.json.JSONObject;

/**
 * Sees each reply item as raw JSON ({cmd, code, message, data}) before it is routed to the
 * callback of its cmd, so it may read or patch the item.
 */
public interface JsonResultListener {
    default void onResult(int cmd, JSONObject json) {
    }

    default void onJsonResult(int cmd, JSONObject json) {
    }
}
