package app.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtero.framework.base.BaseApplication;

/**
 * Whether the next start may log in by itself with the saved account. Logging out or changing
 * the password turns automatic login off; a login turns it on again.
 */
public class SessionStore {

    private static final String KEY_SKIP_AUTO_LOGIN = "skip_auto_login";

    private static SessionStore instance;

    public static synchronized SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    private SessionStore() {
    }

    private SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences("session_store", Context.MODE_PRIVATE);
    }

    public boolean shouldSkipAutoLogin() {
        return prefs().getBoolean(KEY_SKIP_AUTO_LOGIN, false);
    }

    /**
     * true: the user logged out, so the next start stays logged out.
     */
    public void setLoggedOut(boolean loggedOut) {
        setEnabled(loggedOut);
    }

    /**
     * true: the saved token no longer logs in.
     */
    public void setPasswordChanged(boolean changed) {
        setEnabled(changed);
    }

    /**
     * Sets the skip flag; a login sets it to false.
     */
    public void setEnabled(boolean skipAutoLogin) {
        prefs().edit().putBoolean(KEY_SKIP_AUTO_LOGIN, skipAutoLogin).apply();
    }
}
