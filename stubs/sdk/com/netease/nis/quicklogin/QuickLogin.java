// Stand-in for NetEase Yidun one-click login (com.netease.nis.quicklogin.QuickLogin; not on Maven Central): a sign-in service
// that lets the path run: prefetch finds a (masked) number once init was called, and the one-click page is "confirmed" at once,
// handing back a one-click token that the backend's cmd 130 takes.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.UUID;

public class QuickLogin {

    private static final QuickLogin instance = new QuickLogin();
    private String businessId;

    public static QuickLogin getInstance() {
        return instance;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        if (businessId == null) {
            listener.onGetMobileNumberError("-1", "not initialized");
            return;
        }
        listener.onGetMobileNumberSuccess("137****0007", "");
    }

    public void onePass(QuickLoginTokenListener listener) {
        if (businessId == null) {
            listener.onGetTokenError(null, "not initialized");
            return;
        }
        listener.onGetTokenSuccess("yd" + UUID.randomUUID().toString().replace("-", ""),
                "ac" + UUID.randomUUID().toString().replace("-", ""));
    }

    public void quitActivity() {
    }

    public void clearScripCache(Context context) {
    }
}
