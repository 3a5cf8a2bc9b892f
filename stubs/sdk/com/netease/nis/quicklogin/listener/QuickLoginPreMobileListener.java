// Stand-in for NetEase Yidun quick login's prefetch callback (com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener; not on Maven Central): only the members the app calls.
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    void onGetMobileNumberSuccess(String mobileNumber, String extra);

    void onGetMobileNumberError(String code, String msg);
}
