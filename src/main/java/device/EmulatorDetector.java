/*
 * Checks the Build fields in a fixed order (fingerprint, model, hardware, manufacturer, product)
 * and stops at the first match. Only that field is reported to the callback, as name=value.
 */
package device;

import android.content.Context;
import android.os.Build;

/**
 * Tells an emulator from a phone by the build properties.
 */
public class EmulatorDetector {

    /**
     * Told which property gave the emulator away.
     */
    public interface Callback {
        void findEmulator(String info);
    }

    /**
     * Returns whether any check matched; callback may be null and is called only on a match. The
     * string tests are case-sensitive: a hardware of ranchu, with a fingerprint and model that
     * match nothing, reports hardware=ranchu.
     */
    public static boolean isEmulator(Context context, Callback callback) {
        String found = null;
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("vbox")) {
            found = "fingerprint=" + Build.FINGERPRINT;
        } else if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")) {
            found = "model=" + Build.MODEL;
        } else if ("goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || Build.HARDWARE.contains("vbox")) {
            found = "hardware=" + Build.HARDWARE;
        } else if (Build.MANUFACTURER.contains("Genymotion")) {
            found = "manufacturer=" + Build.MANUFACTURER;
        } else if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")) {
            found = "product=" + Build.PRODUCT;
        }
        if (found != null && callback != null) {
            callback.findEmulator(found);
        }
        return found != null;
    }
}
