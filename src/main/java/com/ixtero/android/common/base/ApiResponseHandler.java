/*
 * Takes the raw response bytes and routes them by shape. A body starting with "{" is read as a
 * single failure object, and any other non-empty body goes to the subclass's onParseBody. This
 * class never sets success to true. getMessage falls back to fixed texts when no message was
 * stored.
 */
package com.ixtero.android.common.base;

import android.text.TextUtils;

import net.IResponseHandler;

import org.json.JSONObject;

public abstract class ApiResponseHandler implements IResponseHandler {
    protected byte[] responseBytes;
    protected boolean success;
    protected String message;

    @Override
    public void onResponse(byte[] body) {
        // Saved before the empty checks, so isEmpty is false for any non-null body, even a
        // zero-length one.
        responseBytes = body;
        try {
            if (body == null || body.length <= 0) {
                return;
            }
            // Decoded with the platform default charset.
            String bodyStr = new String(body);
            if (TextUtils.isEmpty(bodyStr)) {
                return;
            }

            if(bodyStr.startsWith("{")){
                JSONObject jsonObject = new JSONObject(bodyStr);
                // A top-level object always means failure here; its "message" is kept, with a
                // fixed fallback text when the field is absent.
                setSuccess(false);
                setMessage(jsonObject.optString("message", "网络请求失败"));
            }else {
                onParseBody(bodyStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onParseBody(String body);

    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            if (isSuccess()) {
                return "result_ok";
            }

            return "网络连接异常，请稍后重试";
        }

        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isEmpty() {
        return responseBytes == null;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
