package callback;

/**
 * A callback that only cares about success: failures are dropped, and success goes to onResult
 * unless onSuccess is overridden.
 */
public class SimpleCallback<T> extends ResponseCallback<T> {

    @Override
    public void onSuccess(T data, String message) {
        onResult(data, message);
    }

    public void onResult(T data, String message) {
    }
}
