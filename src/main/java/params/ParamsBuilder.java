/*
 * Collects key-value pairs into one JSONObject through chained puts and hands out that same object
 * from build.
 */
package params;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object field by field, in the order put.
 */
public class ParamsBuilder {
    private final JSONObject json = new JSONObject();

    public ParamsBuilder putString(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ParamsBuilder putNumber(String key, Number value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
