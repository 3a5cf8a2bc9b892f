/*
 * Transparent, title-less screen that runs one payment and returns its outcome to the caller. On
 * create it either hands the work to SdkPayPresenter, when PaymentLauncher's pay type is 99999, or
 * has PayHelper request an order. onOrderCreated then chooses a presenter by the order's pay type
 * and starts it. Presenters answer through the PayView callbacks, and each callback ends the
 * screen through finishWithResult with a code: 1 success, 2 failure, 3 cancel, 4 plugin
 * installing. The chosen presenter is kept in a field so that activity results and resume events
 * can be forwarded to it.
 */
package com.ixtero.android.common.pay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.common.pay.presenter.BasePayPresenter;
import com.ixtero.android.common.pay.presenter.IpaynowPayPresenter;
import com.ixtero.android.common.pay.presenter.PayType201Presenter;
import com.ixtero.android.common.pay.presenter.PayType21Presenter;
import com.ixtero.android.common.pay.presenter.PayType2Presenter;
import com.ixtero.android.common.pay.presenter.SdkPayPresenter;
import com.ixtero.android.common.pay.presenter.WeiXinPluginPresenter;
import com.ixtero.android.data.entity.OrderInfo;

import payment.PaymentLauncher;
import payorder.PayHelper;

/**
 * 支付界面
 *
 */
public class PayOrderActivity extends BaseActivity implements PayHelper.Callback, BasePayPresenter.PayView {

    private long startTime = 0;
    private BasePayPresenter presenter;
    private PayHelper payHelper;
    private SdkPayPresenter sdkPresenter;
    private IpaynowLoading loadingDialog;
    /**
     * Starts the payment plugin SDK against this activity and takes its default loading dialog.
     * showLoading and hideLoading drive this dialog, and the type 12/13 presenter receives it. It
     * has to run before any presenter is built; otherwise loadingDialog is null and the loading
     * calls do nothing.
     */
    private void initPlugin() {
        IpaynowPlugin mIpaynow = IpaynowPlugin.getInstance().init(this);
        mIpaynow.unCkeckEnvironment();//暂停环境监测
        loadingDialog = mIpaynow.getDefaultLoading();
        loadingDialog.setLoadingMsg("请稍候...");
    }

    @Override
    public void onPluginInstalling() {
        // The message is null, so the result carries "unknown msg".
        finishWithResult(4, null);
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void onPayCancel() {
        finishWithResult(3, "支付取消");
    }

    @Override
    public void onPayFailed(String msg) {
        finishWithResult(2, msg);
    }

    @Override
    public void onOrderFailed(String msg) {
        // An order-creation failure returns the same code 2 as a payment failure, and only pay_msg
        // tells them apart.
        finishWithResult(2, msg);
    }

    @Override
    public void showLoading() {
        // Returns quietly if the dialog was never set up.
        if (loadingDialog == null) return;
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null) return;
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onOrderCreated(OrderInfo info) {
        // The type is stored in PaymentLauncher before the switch, so finishWithResult reports it
        // even when no presenter matches. For example, 20 and 16 both go to WeiXinPluginPresenter,
        // and only 12 and 13 get the shared loading dialog. A type such as 7 leaves presenter null
        // and ends with code 2.
        int type = info.getPayType();

        PaymentLauncher.setPayType(type);
        switch (type) {
            case 2:
                // This activity is passed both as the PayView and as the Activity.
                presenter = new PayType2Presenter(PayOrderActivity.this, this, info);
                break;
            case 20:
            case 16:
                presenter = new WeiXinPluginPresenter(PayOrderActivity.this, this, info);
                break;
            case 12:
            case 13:
                presenter = new IpaynowPayPresenter(PayOrderActivity.this, this, info, loadingDialog);
                break;
            case 201:
                presenter = new PayType201Presenter(PayOrderActivity.this, this, info);
                break;
            case 21:
                presenter = new PayType21Presenter(PayOrderActivity.this, this, info);
                break;
        }
        if (presenter != null) {
            presenter.pay();
        } else {
            finishWithResult(2, "支付失败(unknow paytype)");
        }
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * The activity result is always RESULT_OK, and the real outcome is the "pay_result" code. A
     * null or empty message becomes "unknown msg". The out-order id and pay type are read from
     * PaymentLauncher when the screen finishes.
     */
    protected void finishWithResult(int resultCode, String msg) {
        if (TextUtils.isEmpty(msg)) msg = "unknown msg";
        Intent intent = new Intent();
        intent.putExtra("pay_result", resultCode);
        intent.putExtra("pay_msg", msg);
        intent.putExtra("pay_outorderid", PaymentLauncher.getOutOrderId());
        intent.putExtra("pay_type", PaymentLauncher.getPayType());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before an order has been created there is no presenter, and the result is only passed to
        // the superclass.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Static, so it can be read without an instance; onDestroy sets it to false.
     */
    public static boolean isRunning = false;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window feature is requested before any content can be
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A tap outside the window cannot close the screen in the middle of a payment.
        setFinishOnTouchOutside(false);
        initPlugin();
        payHelper = new PayHelper(PayOrderActivity.this);
        sdkPresenter = new SdkPayPresenter(PayOrderActivity.this, this);
        // 99999 selects the SDK path. Any other value asks PayHelper for an order, with this
        // activity as its callback.
        if (PaymentLauncher.getPayType() == 99999) {
            sdkPresenter.pay();
        } else {
            payHelper.requestOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRunning = false;
        // Dismissing here keeps the dialog window from staying attached to a destroyed activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets a presenter react when the user comes back to this screen, for example from another
        // app.
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
