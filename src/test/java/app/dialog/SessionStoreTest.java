package app.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppInitializer.init() logs in by itself only while SessionStore does not say to skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {

    @Test
    public void logoutOrPasswordChangeStopsAutoLoginUntilTheNextLogin() {
        SessionStore store = SessionStore.getInstance();
        assertFalse(store.shouldSkipAutoLogin());

        store.setLoggedOut(true);
        assertTrue(store.shouldSkipAutoLogin());
        store.setEnabled(false); // what a login does
        assertFalse(store.shouldSkipAutoLogin());

        store.setPasswordChanged(true);
        assertTrue(store.shouldSkipAutoLogin());
    }
}
