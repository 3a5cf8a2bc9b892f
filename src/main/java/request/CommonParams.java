/*
 * Builds a new insertion-ordered map of device, app and user fields on each call; SignedParams
 * starts from it and removes keys, which works because no map is shared between calls.
 */
package request;

import android.text.TextUtils;

import com.ixtero.android.ThisApplication;

import util.DimenUtils;
import device.OaidHelper;

import app.config.UserSession;

import java.util.LinkedHashMap;

import utils.CryptoUtils;
import util.HashUtils;
import utils.NetworkUtils;

public class CommonParams {
	public static LinkedHashMap<String, Object> buildCommonParams() {
		LinkedHashMap<String, Object> params = new LinkedHashMap<>();
		params.put("platform", 1);
		params.put("appid", ThisApplication.getVersionCode());
		// IMEI and Android ID are sent only as MD5 hashes; the two SDK version fields are fixed
		// strings.
		params.put("imei", HashUtils.md5(DimenUtils.getImei()));
		params.put("androidid", HashUtils.md5(DimenUtils.getAndroidId()));
		params.put("model", DimenUtils.getModel());
		params.put("nettype", NetworkUtils.getNetworkType());
		params.put("sdkversioncode", "204");
		params.put("sdkversionname", "2.0.4");
		params.put("appversioncode", String.valueOf(DimenUtils.getVersionCodeInt()));
		params.put("appversionname", DimenUtils.getVersionName());
		params.put("channelid", DimenUtils.getChannelId());
		params.put("sdktype", 0);
		params.put("sdkid", 10000);
		params.put("mid", DimenUtils.getMid());
		// The optional fields are added only when non-empty, so the key is absent rather than
		// empty; the token goes through CryptoUtils.encrypt instead of being sent as is.
		if (!TextUtils.isEmpty(OaidHelper.getInstance().getOaid())) {
			params.put("oaid", OaidHelper.getInstance().getOaid());
		}
		if (!TextUtils.isEmpty(UserSession.getUserId())) {
			params.put("userid", UserSession.getUserId());
		}
		if (!TextUtils.isEmpty(UserSession.getUserName())) {
			params.put("username", UserSession.getUserName());
		}
		if (!TextUtils.isEmpty(UserSession.getToken())) {
			params.put("token", CryptoUtils.encrypt(UserSession.getToken()));
		}
		return params;
	}
}
