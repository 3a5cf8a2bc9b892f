package util;

import app.config.AppInitializer;

/**
 * What starts once the user agreed to the privacy terms: the app's own start-up
 * (AppInitializer: directories, download service, package receiver, crash handler, auto-login).
 */
public class SdkHelper {

    private static final SdkHelper INSTANCE = new SdkHelper();

    public static SdkHelper getInstance() {
        return INSTANCE;
    }

    private SdkHelper() {
    }

    public void initAfterPrivacy() {
        AppInitializer.getInstance().init();
    }
}
