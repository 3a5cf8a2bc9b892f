/*
 * Sends two variants of request command 10515 through the shared RequestManager and reports the
 * outcome to a BindPhoneView. bindPhone sends type 1 with a phone number, and reportPayment sends
 * type 2 with an order id and a payment time. Both use the same response handling: showLoading
 * runs when the request starts, a failure message goes to onPhoneBound, and a successful response
 * is read for a "username" field that is passed to onUsernameLoaded.
 */
package app.presenter;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import api.RequestBuilder;

public class BindPhonePresenter2 extends BasePresenter<BindPhonePresenter2.BindPhoneView> {
	public BindPhonePresenter2(BindPhoneView bindPhoneView) {
		super(bindPhoneView);
	}

	/**
	 * The callback is registered under 10515, the same value as the "cmd" put into the params, so
	 * the response for this command reaches this handler.
	 */
	public void bindPhone(String phone) {
		LinkedHashMap<String, Object> params = new RequestParams()
				.put("cmd", 10515)
				.put("type", 1)
				.put("phone", phone)
				.build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10515, new ResponseCallback<String>() {
					@Override
					public void onFailure(String msg) {
						// Each callback checks view for null first, so a result that arrives when
						// no view is held is dropped.
						if (null != view) {
							view.onPhoneBound(msg);
						}
					}

					@Override
					public void onSuccess(String response, String msg) {
						if (null != view) {
							// username stays null when the response is empty or is not valid JSON;
							// when the JSON lacks the key, optString yields an empty string
							// instead.
							String username = null;
							if (!TextUtils.isEmpty(response)) {
								try {
									username = new JSONObject(response).optString("username");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							view.onUsernameLoaded(username);
						}
					}
				}).setListener(new RequestStartListener() {
					@Override
					public void onRequestStart() {
						if (null != view) {
							view.showLoading();
						}
					}
				}).build());
	}

	/**
	 * Uses the same callbacks as bindPhone; only type 2 and the "orderid" and "paytime" parameters
	 * differ.
	 */
	public void reportPayment(String subject, long paidTime) {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10515).put("type", 2)
				.put("orderid", subject).put("paytime", paidTime).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10515, new ResponseCallback<String>() {
					@Override
					public void onFailure(String msg) {
						if (null != view) {
							view.onPhoneBound(msg);
						}
					}

					@Override
					public void onSuccess(String response, String msg) {
						if (null != view) {
							String username = null;
							if (!TextUtils.isEmpty(response)) {
								try {
									username = new JSONObject(response).optString("username");
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							view.onUsernameLoaded(username);
						}
					}
				}).setListener(new RequestStartListener() {
					@Override
					public void onRequestStart() {
						if (null != view) {
							view.showLoading();
						}
					}
				}).build());
	}

	public interface BindPhoneView {
		void showLoading();
		void onPhoneBound(String message);
		void onUsernameLoaded(String username);
	}
}
