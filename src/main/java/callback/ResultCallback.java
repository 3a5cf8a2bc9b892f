package callback;

/**
 * Receives one result.
 */
public interface ResultCallback<T> {
    void onResult(T data);
}
