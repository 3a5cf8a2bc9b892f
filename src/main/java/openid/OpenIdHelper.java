/*
 * Queries ids from the vendor's open-id service over a bound binder interface. getString binds the
 * service on first use and blocks on a lock until onServiceConnected stores the interface and
 * notifies, or three seconds pass; later calls reuse the stored interface until the service
 * disconnects. Each query sends the package name and the signing certificate's SHA-1, computed
 * once and cached. checkSupport only checks that the service package is installed.
 */
package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import java.security.MessageDigest;

/**
 * Reads ids from the phone vendor's open-id service ("com.heytap.openid") through IOpenId.
 */
public class OpenIdHelper {

    /**
     * The holder class is initialized on first access of INSTANCE, which makes the singleton lazy
     * and thread-safe under the JVM's class-initialization rules.
     */
    static final class Holder {
        static final OpenIdHelper INSTANCE = new OpenIdHelper();
    }

    private static final String SERVICE_PACKAGE = "com.heytap.openid";

    private final Object lock = new Object();
    private IOpenId openId;
    private String signature;

    private OpenIdHelper() {
    }

    /**
     * True when the open-id service is installed on this phone.
     */
    public boolean checkSupport(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            // Any lookup failure, such as the package being absent, reports false.
            return info != null && info.versionCode >= 1;
        } catch (Exception e) {
            return false;
        }
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Storing and notifying under the lock getString waits on wakes the waiting call as
            // soon as the binder arrives.
            synchronized (lock) {
                openId = IOpenId.Stub.asInterface(service);
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            openId = null;
        }
    };

    /**
     * The id of that kind ("OUID", ...); "" when the service cannot be reached. Binds the
     * service first and waits for it up to 3 seconds, so on the main thread it finds no service.
     */
    public synchronized String getString(Context context, String key) {
        // getString is synchronized on the helper, so only one caller at a time binds and waits;
        // others queue behind it.
        if (openId == null) {
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName(SERVICE_PACKAGE, "com.heytap.openid.IdentifyService"));
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                synchronized (lock) {
                    try {
                        // wait releases the lock so onServiceConnected can enter it; an early
                        // wake-up or a timeout just leads to the null check below.
                        lock.wait(3000);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            if (openId == null) {
                return "";
            }
        }
        try {
            return openId.queryOpenId(context.getPackageName(), signature(context), key);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * SHA-1 of the app's signing certificate, in hex.
     */
    private String signature(Context context) {
        // Cached after the first call, a failed result included, so a failure is not retried.
        if (signature != null) return signature;
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Example: byte 0x0A becomes 0x10A, hex "10a", substring "0a", so each byte gives
                // exactly two lowercase hex digits.
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
            }
            signature = sb.toString();
        } catch (Exception e) {
            signature = "";
        }
        return signature;
    }
}
