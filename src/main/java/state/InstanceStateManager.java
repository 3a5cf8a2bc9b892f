package state;

import android.os.Bundle;

/**
 * App-wide state that MainActivity writes into its saved instance state and reads back when the
 * activity is re-created. Nothing in the app registers such state, so both calls leave it as is.
 */
public class InstanceStateManager {

    private static final InstanceStateManager INSTANCE = new InstanceStateManager();

    public static InstanceStateManager getInstance() {
        return INSTANCE;
    }

    public void save(Bundle outState) {
    }

    public void restore(Bundle savedInstanceState) {
    }
}
