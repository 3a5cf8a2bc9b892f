/*
 * Keeps the running Application and its application context in static fields set by onCreate, so
 * code without a Context can reach them; every getter returns null until onCreate has run.
 */
package com.ixtero.framework.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    protected static Context appContext;
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();

    }
}
