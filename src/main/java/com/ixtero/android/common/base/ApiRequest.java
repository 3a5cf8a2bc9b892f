/*
 * Builds the GET URL for an API call. The URL is a base address plus a query of device, app and
 * session fields, an optional encoded JSON array of per-call items, and an MD5-based sign. Callers
 * set the items with setParams before getUrl. buildCommonParams supplies the shared fields,
 * buildSignedQuery merges the items over them and appends the sign, and buildQuery turns the
 * ordered map into text. The other IRequest answers are fixed: method 1, read timeout 20, connect
 * timeout 10, and no headers or body.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import com.ixtero.android.ThisApplication;
import com.ixtero.framework.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;

import androidx.collection.ArrayMap;

import utils.CryptoUtils;
import app.util.EncodeUtils;
import util.HashUtils;
import utils.NetworkUtils;

import util.DimenUtils;
import device.OaidHelper;

import app.config.UserSession;

import log.LogUtil;

import net.IRequest;

import api.AgreementUrls;

public abstract class ApiRequest implements IRequest {
    /**
     * Per-call item maps, each sent as one JSON object inside "params"; null until setParams is
     * called, and then the caller's own list object, since setParams only assigns the reference.
     */
    private ArrayList<ArrayMap<String, Object>> requestParams;

    /**
     * Writes pairs in the map's insertion order, starting with "?" when isGet and "&" otherwise,
     * so the text can begin a URL query or extend one. Each value is written as its string form,
     * and a null value becomes "null". Example: isGet true with {a=1, b=x} gives "?a=1&b=x", while
     * a null or empty map gives "".
     */
    public static String buildQuery(boolean isGet, LinkedHashMap<String, Object> params) {
        if (params == null || params.size() <= 0) {
            return "";
        }

        StringBuilder queryStringBuilder = new StringBuilder();
        queryStringBuilder.append(isGet ? "?" : "&");

        // 利用迭代器遍历Map集合，保持原有的Map中的顺序
        for (String key : params.keySet()) {
            String paramName = key;
            Object paramValue = params.get(key);
            queryStringBuilder.append(paramName + "=" + paramValue + "&");
        }

        // 删掉最后一个"&"
        queryStringBuilder.deleteCharAt(queryStringBuilder.length() - 1);
        String query = queryStringBuilder.toString();
        return query;
    }

    /**
     * Collects the fields sent with every request, in an order the query keeps. oaid, userid,
     * username and token are added only when non-empty, so a query without a login simply lacks
     * them. The token goes through CryptoUtils.encrypt and then EncodeUtils.encode, while imei and
     * androidid go through EncodeUtils.encode only. Each call returns a new map, so
     * buildSignedQuery can remove keys from it freely.
     */
    public static LinkedHashMap<String, Object> buildCommonParams() {
        BaseApplication.getInstance();
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("platform", 1);
        params.put("appid", ThisApplication.getVersionCode());
        params.put("imei", EncodeUtils.encode(DimenUtils.getImei()));
        params.put("androidid", EncodeUtils.encode(DimenUtils.getAndroidId()));
        params.put("model", DimenUtils.getModel());
        params.put("nettype", NetworkUtils.getNetType());
        params.put("sdkversioncode", "104");
        params.put("sdkversionname", "1.0.4");
        params.put("appversioncode", String.valueOf(DimenUtils.getVersionCode()));
        params.put("appversionname", DimenUtils.getVersionName());
        params.put("channelid", DimenUtils.getChannelId());
        params.put("sdktype", 0);
        params.put("sdkid", 10000);
        params.put("mid", DimenUtils.getMid());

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
            params.put("token", EncodeUtils.encode(CryptoUtils.encrypt(UserSession.getToken())));
        }

        return params;
    }

    /**
     * Stores the list by reference, so changes made to it before getUrl runs show up in the
     * request.
     */
    public void setParams(ArrayList<ArrayMap<String, Object>> params) {
        requestParams = params;
    }

    /**
     * Each request item becomes one JSON object. Keys an item uses are removed from the common
     * fields, so the item value wins and is not sent twice. The item list travels encoded under
     * "params". When no item list was set, "params" is omitted and paramsJson stays "".
     */
    public String buildSignedQuery() {
        LinkedHashMap<String, Object> paramsMap = buildCommonParams();
        int count = requestParams == null ? 0 : requestParams.size();
        String paramsJson = "";

        if (requestParams != null && count >= 0) {
            try {
                JSONArray jsonArray = new JSONArray();

                for (int i = 0; i < count; i++) {
                    ArrayMap<String, Object> itemMap = requestParams.get(i);
                    JSONObject itemObj = new JSONObject();
                    final Set<String> keySet = itemMap.keySet();

                    for (String key : keySet) {
                        paramsMap.remove(key);
                        itemObj.put(key, itemMap.get(key));
                    }

                    jsonArray.put(itemObj);
                }
                // If building the JSON throws, paramsJson stays "" and "params" is still added.
                // Common fields already removed for earlier item keys stay removed.
                paramsJson = jsonArray.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            paramsMap.put("params", EncodeUtils.encode(paramsJson));
        }

        // 生成sign
        String signStr = ThisApplication.getAppKey() + ThisApplication.getVersionCode() + DimenUtils.getChannelId() + paramsJson;
        String signMd5 = HashUtils.md5(signStr);
        String sign = EncodeUtils.encode(signMd5);
        paramsMap.put("sign", sign);

        // "sign" is put last, so it ends the query, and isGet true makes the text start with "?"
        // so it can follow getBaseUrl directly.
        String query = buildQuery(true, paramsMap);
        LogUtil.debug("request", getBaseUrl() + query);
        return query;
    }

    /**
     * Where the request goes; the client default unless a request names another.
     */
    protected String getBaseUrl() {
        return AgreementUrls.getBaseUrl();
    }

    @Override
    public String getUrl() {
        // The query is rebuilt on every call, so two calls can differ if session, network or item
        // state changed in between.
        return getBaseUrl() + buildSignedQuery();
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public int getReadTimeout() {
        return 20;
    }

    @Override
    public int getConnectTimeout() {
        return 10;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        return null;
    }

    @Override
    public RequestBody getBody() {
        return null;
    }
}
