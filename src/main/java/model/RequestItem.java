/*
 * Holds one command number, its ordered params and the callback its reply item goes to; the fields
 * are final, but getParams returns the map itself, so its contents can still change.
 */
package model;

import java.util.LinkedHashMap;

import callback.ResponseCallback;

/**
 * One command of a request with the callback for its reply item.
 */
public class RequestItem {
    private final int cmd;
    private final LinkedHashMap<String, Object> params;
    private final ResponseCallback<?> callback;

    public RequestItem(int cmd, LinkedHashMap<String, Object> params, ResponseCallback<?> callback) {
        this.cmd = cmd;
        this.params = params;
        this.callback = callback;
    }

    public int getCmd() {
        return cmd;
    }

    public LinkedHashMap<String, Object> getParams() {
        return params;
    }

    public ResponseCallback<?> getCallback() {
        return callback;
    }
}
