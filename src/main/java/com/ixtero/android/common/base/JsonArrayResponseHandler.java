/*
 * Reads a response body that is a JSON array with one result object per command. Each object is
 * dispatched by its "code": 1 goes to onDataItem, 200011 to onTokenExpired, and any other code to
 * onResultFailed. sendRequest clears the previous state, checks connectivity, then hands the
 * request to RequestExecutor with this object as its handler.
 */
package com.ixtero.android.common.base;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.collection.ArrayMap;
import log.LogUtil;
import net.RequestExecutor;
import utils.NetworkUtils;
import util.ToastUtils;

public class JsonArrayResponseHandler extends ApiResponseHandler{

    @Override
    protected void onParseBody(String body) {
        try {
            JSONArray arr = new JSONArray(body);
            int count = arr.length();

            for (int i = 0; i < count; i++) {
                JSONObject obj = arr.getJSONObject(i);
                int cmd = obj.optInt("cmd");
                int code = obj.optInt("code");

                String msg = obj.optString("message");
                LogUtil.debug("response-cmd", "cmd="+cmd+" json="+obj.toString());

                // The loop stops at the first handler that returns false, and always after a
                // 200011 code. Example: for [code 1, code 200011, code 1], the first item reaches
                // onDataItem, the second shows a toast, and the third is never read.
                if (code == 1) {
                    String dataStr = obj.optString("data");

                    if(!onDataItem(cmd, dataStr, msg)){
                        break;
                    }
                } else if (code == 200011) {
                    onTokenExpired(cmd, msg);
                    break;
                } else {
                    if(!onResultFailed(cmd, msg)){
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached for a body that is not a valid array or an item that is not an object. Items
            // handled before the error keep their effects.
            setSuccess(false);
        }
    }

    /**
     * By default it keeps the latest failure message and returns true, so later items are still
     * processed.
     */
    protected boolean onResultFailed(int cmd, String msg) {
        setMessage(msg);
        setSuccess(false);

        return true;
    }

    protected void onTokenExpired(int cmd, String msg) {
        ToastUtils.show(msg);
    }

    protected void sendRequest(ApiRequest apiRequest, ArrayList<ArrayMap<String, Object>> params) {
        // Reset first so a reused handler does not report an earlier response's result.
        success = false;
        responseBytes = null;
        message = null;

        // When offline, no request is sent; success stays false and this message is what
        // getMessage returns.
        if (!NetworkUtils.isConnected()){
            setMessage("无网络连接，请检查网络配置");
            return;
        }

        // Must come before execute, because the request's getUrl reads these items to build its
        // query.
        apiRequest.setParams(params);

        // 请求网络
        RequestExecutor.execute(apiRequest, this);
    }

    protected boolean onDataItem(int cmd, String data, String msg) {
        // Not handled here; subclasses override this
        throw null;
    }
}
