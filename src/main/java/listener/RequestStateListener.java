package listener;

/**
 * A start listener that is also told when the request ends.
 */
public interface RequestStateListener extends RequestStartListener {
    /**
     * Called together with onRequestFinish.
     */
    default void onRequestEnd() {
    }
}
