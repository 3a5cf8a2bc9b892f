// Stand-in for NetEase Yidun quick login's token callback (com.netease.nis.quicklogin.listener.QuickLoginTokenListener; the SDK is not on Maven Central): only the members the app calls.
package com.netease.nis.quicklogin.listener;

public abstract class QuickLoginTokenListener {

    public abstract void onGetTokenSuccess(String token, String accessCode);

    public abstract void onGetTokenError(String token, String msg);

    public void onCancelGetToken() {
    }
}
