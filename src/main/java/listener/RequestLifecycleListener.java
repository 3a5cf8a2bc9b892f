package listener;

/**
 * A request listener with a name for every step.
 */
public interface RequestLifecycleListener extends RequestStateListener {
    /**
     * Called together with onRequestFinish.
     */
    default void onRequestFinished() {
    }

    default void onRequestRetry() {
    }
}
