package listener;

/**
 * A request listener for the end of the request only.
 */
public interface RequestFinishListener extends RequestStateListener {
}
