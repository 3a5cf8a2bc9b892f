/*
 * Packs caller maps into a JSON array under params on top of the common parameters and adds a sign
 * derived from that array.
 */
package request;

import com.ixtero.android.ThisApplication;

import util.DimenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.HashUtils;

public class SignedParams {
	public static LinkedHashMap<String, Object> buildSignedParams(
			ArrayList<LinkedHashMap<String, Object>> params
	) {
		LinkedHashMap<String, Object> resultParams = CommonParams.buildCommonParams();
		try {
			JSONArray jsonArray = new JSONArray();
			for (int i = 0, length = params.size(); i < length; i++) {
				LinkedHashMap<String, Object> map = params.get(i);
				JSONObject jsonObject = new JSONObject();
				for (Map.Entry<String, Object> stringObjectEntry : map.entrySet()) {
					// A key supplied by a caller is removed from the top level so it appears only
					// inside params.
					resultParams.remove(stringObjectEntry.getKey());
					jsonObject.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
				}
				jsonArray.put(jsonObject);
			}
			resultParams.put("params", jsonArray.toString());
			// sign is the MD5 of the MD5 of app key, version code, channel id and the same params
			// string stored above, joined in that order.
			resultParams.put("sign", HashUtils.md5(HashUtils.md5(
					ThisApplication.getAppKey() +
							ThisApplication.getVersionCode() +
							DimenUtils.getChannelId() +
							jsonArray.toString()
			)));
		} catch (JSONException ex) {
			// On a JSON error the map comes back without params or sign, possibly with some keys
			// already removed.
			ex.printStackTrace();
		}
		return resultParams;
	}
}
