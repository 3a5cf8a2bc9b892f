package com.ixtero.android;

import com.ixtero.framework.base.BaseApplication;

import util.DimenUtils;
import util.SdkHelper;

/**
 * 应用入口
 */
public class ThisApplication extends BaseApplication {
    /**
     * 应用token
     */
    public static String getAppKey() {
        return "YOUR_APP_TOKEN";
    }

    public static long getVersionCode() {
        return 99L;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A user who agreed to the privacy terms before starts up at once; a first start waits
        // for SplashActivity's consent dialog.
        if (DimenUtils.isPrivacyAgreed()) {
            SdkHelper.getInstance().initAfterPrivacy();
        }
    }
}
