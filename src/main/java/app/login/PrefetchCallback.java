package app.login;

/**
 * A login call parked until the mobile-number prefetch ends: both prefetch outcomes arrive in
 * onPrefetchResult.
 */
public abstract class PrefetchCallback {

    public abstract void onPrefetchResult(boolean isSuccess, String code, String error, String errorMessage);

    public void onGetMobileNumberSuccess(String mobile, String extra) {
        onPrefetchResult(true, null, null, null);
    }

    public void onGetMobileNumberError(String code, String msg) {
        onPrefetchResult(false, code, msg, msg);
    }
}
