/*
 * Builds the app's storage paths as constants when the class loads, reading the BaseApplication
 * instance, so that instance must exist before the class is first used. ensureDirs creates the
 * main folders on external storage when it is mounted. The log, cache and files paths are not
 * created here.
 */
package app.config;

import android.os.Environment;

import com.ixtero.framework.base.BaseApplication;

import util.ApkUtil;

public class StoragePaths {
    public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * With targetSdkVersion above 29 the root sits inside the app-specific external files folder,
     * e.g. "<externalFiles>/norvatro/"; otherwise it is "<storage root>/Android/norvatro/".
     */
    public static final String appRoot = BaseApplication.getInstance().getApplicationInfo().targetSdkVersion > 29 ?
            String.format("%s/%s/", BaseApplication.getInstance().getExternalFilesDir(null).getAbsolutePath(), "norvatro") :
            String.format("%s/Android/%s/", externalStorageRoot, "norvatro");
    public static final String configDir = appRoot + "config/";
    public static final String internalDir = appRoot + "internal/";
    public static final String internalCacheDir = internalDir + "ucache/";
    public static final String externalFilesDir = BaseApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
    public static final String logFile = externalFilesDir + "/Log/log.txt";
    public static final String apkDir = externalFilesDir + "/Apk/";
    public static final String imageDir = externalFilesDir + "/.image/";
    public static final String tempImageFile = imageDir + "temp.jpg";
    public static final String appCacheDir = BaseApplication.getInstance().getCacheDir().getAbsolutePath();
    public static final String filesDir = BaseApplication.getInstance().getFilesDir().getAbsolutePath();
    public static final String filesUcacheDir = filesDir + "/ucache/";
    public static final String cacheImageDir = appCacheDir + "/image/";

    /**
     * Does nothing when external storage is not mounted, and creates the folder only if it is
     * missing.
     */
    private static void ensureDir(String path) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;
        if (!ApkUtil.exists(path)) {
            ApkUtil.createDirectory(path, false);
        }
    }

    /**
     * appRoot is created before its subfolders so that each parent exists first.
     */
    public static void ensureDirs() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) return;

        ensureDir(appRoot);
        ensureDir(configDir);
        ensureDir(internalDir);
        ensureDir(internalCacheDir);
        ensureDir(apkDir);
        ensureDir(imageDir);
    }
}
