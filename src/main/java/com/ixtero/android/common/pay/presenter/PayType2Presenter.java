package com.ixtero.android.common.pay.presenter;

import android.app.Activity;

import com.ixtero.android.data.entity.OrderInfo;

/**
 * Pays an order whose paytype is 2. No payment service of this kind is reached from here, so the
 * order stays unpaid and the pay screen is told it failed.
 */
public class PayType2Presenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public PayType2Presenter(Activity activity, PayView viewer, OrderInfo info) {
        super(viewer, activity, info);
    }

    @Override
    public void pay() {
        viewer.onPayFailed("支付失败(paytype 2)");
    }
}
