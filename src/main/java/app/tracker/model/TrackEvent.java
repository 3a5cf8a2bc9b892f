package app.tracker.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * One tracked event: its type, category (ev_ct), action (ev_ac) and extra values.
 */
public class TrackEvent {

    private final int type;
    private final String category;
    private final String action;
    private final Map<String, String> extras;

    public TrackEvent(int type, String category, String action, Map<String, String> extras) {
        this.type = type;
        this.category = category;
        this.action = action;
        this.extras = extras;
    }

    /**
     * An event needs a category and an action.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(category) && !TextUtils.isEmpty(action);
    }

    public int getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
