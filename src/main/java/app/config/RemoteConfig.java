/*
 * Holds remote settings in static fields. parseConfig reads them from a JSON string and then saves
 * the raw string through MessageStore, and load parses that saved copy again. optString turns
 * missing keys into empty strings, so a partial config clears the fields it lacks.
 */
package app.config;

import android.text.TextUtils;

import app.dialog.MessageStore;

import org.json.JSONObject;

public class RemoteConfig {

    /**
     * 远程配置 key值 和映射
     */
    public static String searchKey, commentRule, tradeRule, defaultHeadUrl, tradeRuleUrl, tradeRuleUrl2, buyRule, sellRule;
    public static String wxPayLimitTip, wxPayLimitTip1, wxPayLimitTip2;
    public static boolean closeTrade;
    public static boolean verifyModel;
    public static String zyRule;
    public static String zyNote;    //备注
    public static String zyExplainUrl;
    public static String kefuIcon;  //联系客服icon
    public static String recoveryRule;  //回收规则

    /**
     * 解析远程配置
     */
    public static void parseConfig(String config) {
        // Empty or null input leaves every field unchanged.
        if (TextUtils.isEmpty(config)) return;
        try {
            JSONObject object = new JSONObject(config);
            searchKey = object.optString("searchkey");
            commentRule = object.optString("commentrule");
            tradeRule = object.optString("traderule");
            defaultHeadUrl = object.optString("defaultheadurl");
            tradeRuleUrl = object.optString("traderuleurl");
            tradeRuleUrl2 = object.optString("traderuleurl2");
            buyRule = object.optString("buyrule");
            sellRule = object.optString("sellrule");

            wxPayLimitTip = object.optString("wxpaylimittip");
            wxPayLimitTip1 = object.optString("wxpaylimittip1");
            wxPayLimitTip2 = object.optString("wxpaylimittip2");
            // Only the exact string "1" gives true; a missing key or any other value gives false.
            closeTrade = object.optString("closetrade").equals("1");
            verifyModel = object.optString("isverifymodel").equals("1");
            zyRule = object.optString("zyrule");
            zyNote = object.optString("zynote");
            zyExplainUrl = object.optString("zy_explain_url");
            kefuIcon = object.optString("kefuicon");

            recoveryRule = object.optString("recoveryrule");
            // Reached only when the JSON parsed, since the optString calls do not throw; malformed
            // input changes no field and is not saved.
            MessageStore.getInstance().saveRemoteConfig(config);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsing the saved copy also saves it again.
     */
    public static void load() {
        String config;
        config = MessageStore.getInstance().getRemoteConfig();
        parseConfig(config);
    }

}
