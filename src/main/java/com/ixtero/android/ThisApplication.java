package com.ixtero.android;

import com.ixtero.framework.base.BaseApplication;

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
    }
}
