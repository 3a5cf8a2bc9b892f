package com.norvatro.framework.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    /**
     * Null until onCreate has run, so callers that start before the application is created get
     * null.
     */
    public static Context getAppContext() {
        return appContext;
    }

    protected static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();

    }
}
