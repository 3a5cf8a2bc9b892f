/*
 * Drives a coupon screen for one app: it loads coupon info with command 10704 and runs three
 * coupon actions, commands 10702, 10706 and 10705, each taking a coupon id. Loading reports to the
 * CouponView through showLoading, then either showCouponInfo or showError. The three actions have
 * no start listener. On either outcome they toast the server message, and on success they also
 * call onCouponUpdated so the view can react. Login and logout broadcasts are registered in
 * addActions and forwarded to the view by onReceive.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.GameCouponInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import util.DimenUtils;
import api.RequestBuilder;

public class CouponPresenter3 extends BasePresenter<CouponPresenter3.CouponView> {
	public CouponPresenter3(CouponView couponView) {
		super(couponView);
	}

	/**
	 * The response is parsed as a GameCouponInfo and passed straight to showCouponInfo; on failure
	 * the server message is discarded and only the generic error state is shown.
	 */
	public void loadCoupon(final String toAppId) {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10704).put("toappid", toAppId).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10704, new ResponseCallback<GameCouponInfo>() {
					@Override
					public void onFailure(String msg) {
						view.showError();
					}

					@Override
					public void onSuccess(GameCouponInfo response, String msg) {
						view.showCouponInfo(response);
					}
				}).setListener(new RequestStartListener() {
					@Override
					public void onRequestStart() {
						view.showLoading();
					}
				}).build());
	}

	/**
	 * claimCoupon, exchangeCoupon and redeemCoupon differ only in command number and response
	 * type; all three send the coupon as "id".
	 */
	public void claimCoupon(String couponId) {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10702).put("id", couponId).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10702, new ResponseCallback<Object>() {
					@Override
					public void onFailure(String msg) {
						// When DimenUtils.isAlive reports that the view is not alive, the result
						// is dropped completely, so no toast appears either.
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
					}

					@Override
					public void onSuccess(Object response, String msg) {
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
						view.onCouponUpdated();
					}
				}).build());
	}

	public void exchangeCoupon(String couponId) {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10706).put("id", couponId).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10706, new ResponseCallback<String>() {
					@Override
					public void onFailure(String msg) {
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
					}

					@Override
					public void onSuccess(String response, String msg) {
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
						view.onCouponUpdated();
					}
				}).build());
	}

	public void redeemCoupon(String couponId) {
		LinkedHashMap<String, Object> params = new RequestParams().put("cmd", 10705).put("id", couponId).build();
		RequestManager.getInstance().send(new RequestBuilder().context(context).addRequest(params)
				.callback(10705, new ResponseCallback<String>() {
					@Override
					public void onFailure(String msg) {
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
					}

					@Override
					public void onSuccess(String response, String msg) {
						if (!DimenUtils.isAlive(view)) {
							return;
						}
						showToast(msg);
						view.onCouponUpdated();
					}
				}).build());
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		// The base class handles the intent first; the view-specific dispatch is skipped when no
		// view is held.
		if (null == view) {
			return;
		}
		String action = intent.getAction();
		if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
			view.onLoggedIn();
		} else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
			view.onLoggedOut();
		}
	}

	@Override
	public void addActions(ArrayList<String> actions) {
		// Keeps the base class's actions and appends login and logout so that onReceive receives
		// those broadcasts.
		super.addActions(actions);
		actions.add("com.ixtero.android.LOGIN_SUCCESS");
		actions.add("com.ixtero.android.LOGOUT_SUCCESS");
	}

	public interface CouponView {
		void showLoading();

		void showCouponInfo(GameCouponInfo response);

		void showError();

		void onCouponUpdated();

		void onLoggedOut();

		void onLoggedIn();
	}
}
