/*
 * One shared instance keeps a set of package names between install and the system's package
 * broadcasts. init must run first: it stores the application context and registers a receiver that
 * drops a package from the set once the package is added or replaced. install reads the apk's
 * package name, adds it to the set, and then starts the installer. Every read and write of the set
 * holds the set's lock, because the receiver and the callers may run on different threads.
 */
package app.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import util.ApkUtil;

/**
 * 安装管理: remembers which packages were handed to the system installer until the system reports
 * them added or replaced.
 */
public class AppInstallManager {
    private static final AppInstallManager INSTANCE = new AppInstallManager();
    private final Set<String> installing = new HashSet<>();
    private Context context;

    public static AppInstallManager getInstance() {
        return INSTANCE;
    }

    private AppInstallManager() {
    }

    public void init(Context context) {
        // The application context outlives any screen, so the receiver registered on it stays for
        // the whole process.
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Uri data = intent.getData();
                if (data != null) {
                    synchronized (installing) {
                        // For a package broadcast the data is package:<name>, so the
                        // scheme-specific part is the bare package name that install added.
                        installing.remove(data.getSchemeSpecificPart());
                    }
                }
            }
        }, filter);
    }

    /**
     * Opens the installer for the apk file and marks its package as installing.
     */
    public void install(String apkPath) {
        // Before init, nothing happens, not even the installer.
        if (context == null) {
            return;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        // This is null when the file cannot be parsed as an apk. The installer still opens, but no
        // package is marked.
        if (info != null) {
            synchronized (installing) {
                installing.add(info.packageName);
            }
        }
        ApkUtil.install(context, apkPath);
    }

    public void onInstalled(String packageName) {
        synchronized (installing) {
            // Removing a name that is not in the set does nothing, so this may run before or after
            // the broadcast.
            installing.remove(packageName);
        }
    }

    public boolean isInstalling(String packageName) {
        synchronized (installing) {
            return installing.contains(packageName);
        }
    }
}
