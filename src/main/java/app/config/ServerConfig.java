/*
 * Holds server settings in static fields, read from a JSON string by parseServerConfig, which
 * returns true when parsing succeeded. Nested objects are built with each entity's objectFromData.
 * The popup under "activity" is read only while ConfigSwitch is enabled. The copy saved through
 * MessageStore has that key removed, so load, which parses the saved copy, sets the popup to null
 * while the switch is on.
 */
package app.config;

import android.text.TextUtils;

import com.ixtero.android.data.entity.BrandInfo;
import com.ixtero.android.data.entity.FoleyPopupInfo;
import com.ixtero.android.data.entity.IdConfigInfo;
import com.ixtero.android.data.entity.RebateIntroInfo;
import com.ixtero.android.data.entity.ServiceInfo;
import com.ixtero.android.data.entity.ShareInitInfo;

import app.dialog.ConfigSwitch;
import app.dialog.MessageStore;

import org.json.JSONObject;

/**
 * 服务端远程接口配置信息
 */
@Deprecated
public class ServerConfig {

    public static ServiceInfo serviceInfo;
    public static IdConfigInfo idConfig;
    public static String licenseUrl;
    public static String privacyUrl;
    public static String otherUrl;
    public static String mianzeUrl;
    public static String aboutsUrl;
    public static String signUrl;
    public static int cancelAccountState;
    public static boolean isAccountRegister;
    public static BrandInfo brandInfo;
    public static ShareInitInfo shareInit;
    public static String sellTradeRuleUrl;
    public static String buyTradeRuleUrl;
    public static FoleyPopupInfo foleyPopup;
    public static RebateIntroInfo rebateIntro;

    public static boolean isGray;

    public static boolean parseServerConfig(String config) {
        if (TextUtils.isEmpty(config)) return false;
        try {
            JSONObject object = new JSONObject(config);
            serviceInfo = ServiceInfo.objectFromData(object.optString("serviceinfo"));
            idConfig = IdConfigInfo.objectFromData(object.optString("idconf"));
            licenseUrl = object.optString("license");
            privacyUrl = object.optString("privacy");
            otherUrl = object.optString("other");
            mianzeUrl = object.optString("mianze");
            aboutsUrl = object.optString("abouts");
            signUrl = object.optString("signurl");
            // optInt gives 0 when the key is missing.
            cancelAccountState = object.optInt("iscancelaccount");
            isAccountRegister = "1".equals(object.optString("is_account_register"));
            isGray = object.optInt("isgray") == 1;
            brandInfo = BrandInfo.objectFromData(object.optString("brandinfo"));
            shareInit = ShareInitInfo.objectFromData(object.optString("shareinfo"));
            buyTradeRuleUrl = object.optString("buytraderuleurl");
            sellTradeRuleUrl = object.optString("selltraderuleurl");

            // While the switch is off, foleyPopup keeps whatever value it had before.
            if (ConfigSwitch.getInstance().isEnabled()) {
                String activityStr = object.optString("activity");
                if (!TextUtils.isEmpty(activityStr)) {
                    foleyPopup = FoleyPopupInfo.objectFromData(activityStr);
                } else {
                    foleyPopup = null;
                }
            }

            // 存服务器配置信息（去掉foley信息）
            if (object.has("activity")) {
                // Example: the saved copy has no "activity" key, so on load optString returns ""
                // and, with the switch on, foleyPopup becomes null.
                object.remove("activity");
                MessageStore.getInstance().saveServerConfig(object.toString());
            } else {
                MessageStore.getInstance().saveServerConfig(config);
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The boolean result is ignored; a missing or unreadable copy leaves the fields as they were.
     */
    public static void load() {
        String config = MessageStore.getInstance().getServerConfig();
        parseServerConfig(config);
    }


}
