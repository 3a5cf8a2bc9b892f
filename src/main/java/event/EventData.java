package event;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the values an event carries, e.g. new EventData().put("USER_ID", id).build().
 */
public class EventData {

    private final Map<String, String> values = new HashMap<>();

    public EventData put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return values;
    }
}
