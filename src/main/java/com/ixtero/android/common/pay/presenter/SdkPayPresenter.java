package com.ixtero.android.common.pay.presenter;

import android.app.Activity;

/**
 * Pays without creating an order here (pay type 99999, the SDK's own payment). No such payment
 * service is reached from here, so nothing is paid and the pay screen is told it failed.
 */
public class SdkPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public SdkPayPresenter(Activity activity, PayView viewer) {
        super(viewer, activity, null);
    }

    @Override
    public void pay() {
        viewer.onPayFailed("支付失败(paytype 99999)");
    }
}
