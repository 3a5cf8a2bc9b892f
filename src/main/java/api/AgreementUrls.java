package api;

import com.ixtero.android.R;
import com.ixtero.framework.base.BaseApplication;

/**
 * The backend address and the agreement pages under it. Every getter derives from one setting:
 * the system property "server.url" when set, else the string resource server_url. The
 * environment (0 online, 1 online test, 2 test) is only remembered; all environments use that
 * one address.
 */
public class AgreementUrls {
    private static int environment = 0;

    public static int getEnvironment() {
        return environment;
    }

    public static void setEnvironment(int env) {
        environment = env;
    }

    public static String getBaseUrl() {
        String url = System.getProperty("server.url");
        if (url != null && url.length() > 0) {
            return url;
        }
        return BaseApplication.getContext().getString(R.string.server_url);
    }

    public static String getUrl() {
        return getBaseUrl();
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    public static String getSdkBaseUrl() {
        return getBaseUrl();
    }

    public static String getUserAgreementUrl() {
        return getBaseUrl() + "page/license.html";
    }

    public static String getLicenseUrl() {
        return getBaseUrl() + "page/license.html";
    }

    public static String getLicenceUrl() {
        return getLicenseUrl();
    }

    public static String getPrivacyUrl() {
        return getBaseUrl() + "page/privacy.html";
    }

    public static String getPrivacyPolicyUrl() {
        return getPrivacyUrl();
    }
}
