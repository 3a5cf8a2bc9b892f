/*
 * Requests a verification code for a phone number with command 10714 and tells the view whether it
 * was sent. A failure message may be a JSON body, in which case its message field is shown instead
 * of the raw text.
 */
package app.presenter;

import android.text.TextUtils;


import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import org.json.JSONException;
import org.json.JSONObject;
import api.RequestBuilder;

public class SmsCodePresenter extends BasePresenter<SmsCodePresenter.SmsCodeView> {
    public SmsCodePresenter(SmsCodeView view) {
        super(view);
    }

    public void sendVerifyCode(String phone) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .context(context)
                .params(new RequestParams()
                        .put("cmd", 10714)
                        .put("number", phone)
                        .build())
                .listener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .callback(10714, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String s, String msg) {
                        if (view != null) {
                            // The view gets the response message, not the response body.
                            view.onCodeSent(msg);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (view != null) {
                            // Starts from the raw text, or empty for null. Example:
                            // {"message":"x"} yields x. Plain text such as busy fails to parse,
                            // the error is printed, and busy is kept. JSON without a message key
                            // yields an empty string from optString.
                            String message = TextUtils.isEmpty(msg) ? "" : msg;
                            if (!TextUtils.isEmpty(msg)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(msg);
                                    message = jsonObject.optString("message");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            view.onCodeSendFailed(message);
                        }
                    }
                })
                .build());
    }

    public interface SmsCodeView {
        void showLoading();

        void onCodeSent(String message);

        void onCodeSendFailed(String msg);
    }
}
