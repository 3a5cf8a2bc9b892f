package device;

import android.content.Context;

/**
 * The device's advertising id (OAID). The vendor SDK that reads it is not part of this build,
 * so there is none: empty.
 */
public class OaidHelper {

    private static final OaidHelper INSTANCE = new OaidHelper();

    public static OaidHelper getInstance() {
        return INSTANCE;
    }

    private OaidHelper() {
    }

    public String getOaid() {
        return "";
    }

    public static String getOaid(Context context) {
        return INSTANCE.getOaid();
    }
}
