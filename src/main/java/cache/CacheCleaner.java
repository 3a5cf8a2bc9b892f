/*
 * Deletes everything inside the application's cache directory, depth first, and leaves the
 * directory itself; one lazily created instance is shared.
 */
package cache;

import com.ixtero.framework.base.BaseApplication;

import java.io.File;

/**
 * Clears the app's cached files (the contents of its cache directory), e.g. on logout.
 */
public class CacheCleaner {
    private static CacheCleaner instance;

    public static synchronized CacheCleaner getInstance() {
        if (instance == null) {
            instance = new CacheCleaner();
        }
        return instance;
    }

    public void clear() {
        File[] files = BaseApplication.getInstance().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children because a directory is deleted only once it is empty; listFiles
        // returns null for plain files, which ends the recursion.
        file.delete();
    }
}
