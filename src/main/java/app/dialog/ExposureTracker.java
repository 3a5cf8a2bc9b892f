package app.dialog;

import android.graphics.Rect;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import app.analytics.Analytics;

/**
 * Exposure of home page modules: a tracked view that is on screen counts as shown once, until it
 * is untracked (the list stops scrolling away / the page pauses) and tracked again.
 */
public class ExposureTracker {
    private static final ExposureTracker INSTANCE = new ExposureTracker();

    private final Set<View> tracked = new HashSet<>();

    public static ExposureTracker getInstance() {
        return INSTANCE;
    }

    private ExposureTracker() {
    }

    public void track(final View view) {
        if (view == null || tracked.contains(view)) {
            return;
        }
        if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            tracked.add(view);
            Analytics.getInstance().track("exposure", new Analytics.ParamCallback<Object>() {
                @Override
                public void fill(java.util.Map<String, Object> params) {
                    params.put("view", view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
                }
            });
        }
    }

    public void untrack(View view) {
        tracked.remove(view);
    }
}
