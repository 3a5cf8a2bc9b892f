/*
 * Hands the order's paydata to the Ipaynow plugin and turns the single result the plugin sends
 * back into one PayView call.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.ixtero.android.data.entity.OrderInfo;

/**
 * Pays through the Ipaynow plugin (paytype 12, 13) with the order's paydata; the plugin's respCode
 * gives the outcome: "00" paid, "02" cancelled, anything else failed.
 */
public class IpaynowPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> implements ReceivePayResult {

    private final IpaynowLoading loading;

    public IpaynowPayPresenter(Activity activity, PayView viewer, OrderInfo info, IpaynowLoading loading) {
        super(viewer, activity, info);
        this.loading = loading;
    }

    @Override
    public void pay() {
        // The loading view and this receiver are set on the shared plugin instance before pay(),
        // so the outcome comes back to onIpaynowTransResult.
        IpaynowPlugin.getInstance().setCustomLoading(loading).setCallResultReceiver(this).pay(orderInfo.getPayData());
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        if (TextUtils.equals(responseParams.respCode, "00")) {
            viewer.onPaySuccess();
        } else if (TextUtils.equals(responseParams.respCode, "02")) {
            viewer.onPayCancel();
        } else {
            // Any other code fails; an empty or null respMsg falls back to the fixed failure text,
            // so code "01" with no message shows that text.
            viewer.onPayFailed(TextUtils.isEmpty(responseParams.respMsg) ? "支付失败" : responseParams.respMsg);
        }
    }
}
