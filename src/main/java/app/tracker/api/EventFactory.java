/*
 * Makes event builders with a fixed type, category and action: launchEvent gives type 1 with
 * app/launch, and pageEvent gives type 2 with page/record. Each builder collects optional extras
 * under short keys, and build passes them, with the fixed values, to a new TrackEvent.
 */
package app.tracker.api;

import java.util.HashMap;
import java.util.Map;

import app.tracker.model.TrackEvent;

/**
 * Builders of the events the SDK sends by itself: an app launch and the time spent on a page.
 */
public class EventFactory {

    public static final int TYPE_LAUNCH = 1;
    public static final int TYPE_PAGE = 2;

    public static Builder launchEvent() {
        return new Builder(TYPE_LAUNCH, "app", "launch");
    }

    public static Builder pageEvent() {
        return new Builder(TYPE_PAGE, "page", "record");
    }

    public static class Builder {
        private final int type;
        private final String category;
        private final String action;
        private final Map<String, String> extras = new HashMap<>();

        Builder(int type, String category, String action) {
            this.type = type;
            this.category = category;
            this.action = action;
        }

        /**
         * Calling a setter twice keeps only the last value, since extras is a map keyed by ev_lb
         * or ev_du.
         */
        public Builder label(String label) {
            extras.put("ev_lb", label);
            return this;
        }

        /**
         * Milliseconds.
         */
        public Builder duration(long duration) {
            // Stored as decimal text; for example, 1500 becomes "1500".
            extras.put("ev_du", String.valueOf(duration));
            return this;
        }

        public TrackEvent build() {
            // The builder's own map goes into the event, so setters called after build still
            // change that event's extras.
            return new TrackEvent(type, category, action, extras);
        }
    }
}
