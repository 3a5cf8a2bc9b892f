/*
 * Singleton that works out foreground state from ActivityStack's top activity on each call and
 * keeps no state of its own.
 */
package popup;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.config.ActivityStack;

/**
 * Whether the app is in front: its top screen is started.
 */
public class AppState {
    private static final AppState INSTANCE = new AppState();

    public static AppState getInstance() {
        return INSTANCE;
    }

    private AppState() {
    }

    public boolean isForeground() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // A null top, or an activity without a lifecycle, counts as background; a state of STARTED
        // or RESUMED counts as foreground.
        return top instanceof LifecycleOwner
                && ((LifecycleOwner) top).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
