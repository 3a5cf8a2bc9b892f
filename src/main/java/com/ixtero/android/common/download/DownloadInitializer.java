package com.ixtero.android.common.download;

import app.config.StoragePaths;
import util.ApkUtil;

/**
 * Prepares the folder the game packages are downloaded to.
 */
public class DownloadInitializer {

    public static void init() {
        ApkUtil.createDirectory(StoragePaths.apkDir, false);
    }
}
