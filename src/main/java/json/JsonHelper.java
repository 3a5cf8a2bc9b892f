package json;

import com.google.gson.Gson;

/**
 * Writes an object as JSON text.
 */
public class JsonHelper {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
