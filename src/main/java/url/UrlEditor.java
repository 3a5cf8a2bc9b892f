/*
 * Wraps an android Uri. edit() copies its query parameters into an ordered map, put and remove
 * change that map, and build() returns a new UrlEditor with the query rebuilt from it, leaving the
 * original unchanged.
 */
package url;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A web address whose query parameters can be replaced: parse, edit, put/remove, build.
 */
public class UrlEditor {
    private final Uri uri;

    private UrlEditor(Uri uri) {
        this.uri = uri;
    }

    /**
     * Null for an empty address.
     */
    public static UrlEditor parse(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new UrlEditor(Uri.parse(url));
    }

    public Builder edit() {
        return new Builder(uri);
    }

    @Override
    public String toString() {
        return uri.toString();
    }

    public static class Builder {
        private final Uri uri;
        private final Map<String, String> params = new LinkedHashMap<>();

        Builder(Uri uri) {
            this.uri = uri;
            // Names keep the order they first appear in; a name repeated in the query keeps only
            // its first value.
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }

        public Builder remove(String name) {
            params.remove(name);
            return this;
        }

        public Builder put(String name, String value) {
            params.put(name, value);
            return this;
        }

        public UrlEditor build() {
            // clearQuery drops the old query so only the map's entries are appended; put on an
            // existing name keeps its place, so "a?x=1&y=2" with put("x","3") gives "a?x=3&y=2".
            Uri.Builder builder = uri.buildUpon().clearQuery();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return new UrlEditor(builder.build());
        }
    }
}
