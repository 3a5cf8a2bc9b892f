package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ixtero.android.data.entity.OrderInfo;

/**
 * One way of paying a created order (chosen by its paytype in PayOrderActivity); the outcome goes
 * to the pay screen through {@link PayView}.
 */
public abstract class BasePayPresenter<V extends BasePayPresenter.PayView> {

    public interface PayView {
        void showLoading();

        void hideLoading();

        void onPluginInstalling();

        void onPaySuccess();

        void onPayCancel();

        void onPayFailed(String msg);
    }

    protected V viewer;
    protected Activity activity;
    protected OrderInfo orderInfo;

    public BasePayPresenter(V viewer, Activity activity, OrderInfo orderInfo) {
        this.viewer = viewer;
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public abstract void pay();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onResume() {
    }
}
