package callback;

/**
 * A callback that only cares about failure; the data of a success is not parsed.
 */
public class FailureCallback extends ResponseCallback<String> {

    @Override
    public void onSuccess(String data, String message) {
    }
}
