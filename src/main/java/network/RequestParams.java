package network;

import java.util.LinkedHashMap;

/**
 * The fields of one command, in the order put. Example: new RequestParams().put("cmd", 10101)
 * .put("toappid", id).build().
 */
public class RequestParams {
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public RequestParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Puts the field only when the condition holds.
     */
    public RequestParams putIf(boolean condition, String key, Object value) {
        if (condition) {
            params.put(key, value);
        }
        return this;
    }

    public LinkedHashMap<String, Object> build() {
        return params;
    }

    public LinkedHashMap<String, Object> toMap() {
        return params;
    }
}
