package listener;

/**
 * Told when a request starts, fails and finishes. Every step may be left out.
 */
public interface RequestStartListener {
    /**
     * Before the request is sent, on the calling thread.
     */
    default void onRequestStart() {
    }

    /**
     * The request got no item list back (no connection, no reply, an error object).
     */
    default void onRequestFailed() {
    }

    /**
     * After the reply was handed to the callbacks, or after onRequestFailed.
     */
    default void onRequestFinish() {
    }
}
