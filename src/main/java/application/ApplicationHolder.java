package application;

import android.app.Application;

import com.ixtero.framework.base.BaseApplication;

/**
 * Hands the running Application to code that has no Context of its own.
 */
public class ApplicationHolder {

    private static final ApplicationHolder instance = new ApplicationHolder();

    public static ApplicationHolder getInstance() {
        return instance;
    }

    public Application getApplication() {
        return BaseApplication.getInstance();
    }
}
