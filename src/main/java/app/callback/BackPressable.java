package app.callback;

/**
 * A page that may handle the back key itself.
 */
public interface BackPressable {

    /**
     * true when the page handled it, so the screen does not go back.
     */
    boolean onBackPressed();
}
