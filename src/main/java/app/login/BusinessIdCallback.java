package app.login;

/**
 * Result of fetching the quick-login business id.
 */
public interface BusinessIdCallback {
    void onSuccess(String businessId);

    void onError(String error);
}
