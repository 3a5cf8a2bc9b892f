/*
 * Reads a channel parameter file and caches whether external channels are to be ignored; init must
 * run first, or isIgnoreExternalChannel keeps returning false.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixtero.framework.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ConfigFileReader;

/**
 * 渠道Helper
 */
public class ChannelHelper {
    private static final ChannelHelper INSTANCE = new ChannelHelper();
    private boolean ignoreExternal;

    public static ChannelHelper getInstance() {
        return INSTANCE;
    }

    private ChannelHelper() {
    }

    public void init() {
        // The result is cached, so later changes to the file are not seen until init runs again.
        ignoreExternal = checkIgnoreExternal();
        Log.d("jzapp", String.format("[ChannelHelper.init]ignoreExternalChannel:%s", ignoreExternal));
    }

    /**
     * True only for a JSON object whose ignoreExternalChannel reads as "1" through optString, so a
     * numeric 1 counts too; an empty file, a missing key, any other value or malformed JSON give
     * false.
     */
    boolean checkIgnoreExternal() {
        String supportParams = readParams(BaseApplication.getContext());
        Log.d("jzapp", String.format("[ChannelHelper.requiredParam]supportParams:%s", supportParams));
        if (!TextUtils.isEmpty(supportParams)) {
            try {
                JSONObject params = new JSONObject(supportParams);
                if (params.optString("ignoreExternalChannel").equals("1")) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    String readParams(Context context) {
        return ConfigFileReader.read(context, "xw_tsdk_params.cfg");
    }

    /**
     * 是否忽略外部渠道，默认是false
     */
    public boolean isIgnoreExternalChannel() {
        return ignoreExternal;
    }
}
