package app.base;

/**
 * A screen that refreshes its content; RefreshCallback hears about each refresh.
 */
public interface Refreshable {

    interface RefreshCallback {
        void onRefresh(boolean whole, boolean refresh);

        void onComplete();
    }
}
