package callback;

/**
 * Told when the user takes the action a popup offers.
 */
public interface PopupCallback {
    void onAction();
}
