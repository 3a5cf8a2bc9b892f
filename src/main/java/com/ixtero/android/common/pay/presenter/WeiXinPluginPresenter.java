/*
 * Pays through a separate plugin app. pay() reads the plugin's package name and download URL from
 * the order's JSON pay data. If that package is installed, it launches the package's PayActivity
 * with the pay data. If not, it downloads the APK, starts its installation and tells the view the
 * plugin is installing. The result comes back as a broadcast to ResultReceiver, which reaches this
 * presenter through the static instance field; the constructor sets that field, and it is cleared
 * once a result has been delivered.
 */
package com.ixtero.android.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.ixtero.android.common.download.DownloadManager2;
import com.ixtero.android.data.entity.OrderInfo;

import app.config.StoragePaths;
import app.dialog.AppInstallManager;
import downloader.DownloadListener;
import downloader.DownloadTask;
import log.LogUtil;
import util.ApkUtil;
import util.DimenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过外部插件应用完成微信支付
 *
 */
public class WeiXinPluginPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    /**
     * These action strings and the extra key go to the plugin app inside the launch intent, so the
     * plugin side has to use the same values.
     */
    public static class PayConstants {
        public static String extraPayInfo = "payinfo";
        public static String actionWx = "paytype.wx";
        public static String actionWxMiniProgram = "paytype.wx.ipaynow.miniprogram";
    }

    public WeiXinPluginPresenter(PayView viewer, Activity context
            , OrderInfo info) {
        super(viewer, context, info);
        // Each new presenter replaces the previous one as the target that ResultReceiver reports
        // to.
        instance = this;
    }

    @Override
    public void pay() {
        // The loading dialog shown here is hidden in the download path only when the download
        // reaches status 5.
        viewer.showLoading();
        String payData = orderInfo.getPayData();
        orderInfo.getOrderId();
        int payType = orderInfo.getPayType();

        LogUtil.log("weixin plugin pay payData=" + payData);
        try {
            // Missing keys give "" or 0 through the opt methods, while pay data that is not valid
            // JSON ends in onPayFailed with "支付失败(error:001)".
            JSONObject jsonObject = new JSONObject(payData);
            String pkgname = jsonObject.optString("plugpackage");
            String plugUrl = jsonObject.optString("plugurl");
            int plugcode = jsonObject.optInt("plugcode");
            if (DimenUtils.isInstalled(pkgname)) {
                launchPlugin(pkgname, payType, payData);
            } else {
                // 插件未安装时先下载再安装
                if (TextUtils.isEmpty(plugUrl)) return;

                // The APK is stored in StoragePaths.apkDir under a name taken from the URL, and
                // the installer gets the same path.
                final String fileName = ApkUtil.getFileName(plugUrl);
                DownloadManager2.download(plugUrl, StoragePaths.apkDir + fileName, new DownloadListener() {
                    @Override
                    public void onStatusChanged(DownloadTask task, int status) {
                        // Only status 5 does anything here. After installation starts,
                        // onPluginInstalling closes the pay screen with code 4, so the payment has
                        // to be started again once the plugin is installed.
                        if (status == 5) {
                            viewer.hideLoading();
                            AppInstallManager.getInstance().install(StoragePaths.apkDir + fileName);
                            viewer.onPluginInstalling();//关闭界面并退出
                        }
                    }

                    @Override
                    public void onError(DownloadTask task, int status) {
                        // Any download error ends the payment as a failure.
                        viewer.onPayFailed("下载支付插件失败");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            viewer.onPayFailed("支付失败(error:001)");
        }
    }

    /**
     * The target activity is the plugin package name plus ".PayActivity", so "a.b" gives
     * "a.b.PayActivity". Pay type 16 uses actionWx, and every other type, 20 included, uses the
     * mini-program action. If there is no activity, the method returns without launching anything.
     */
    private void launchPlugin(String pkgname, int payType, String payData) {
        if (activity == null) return;
        String action = PayConstants.actionWxMiniProgram;
        if (payType == 16) {
            action = PayConstants.actionWx;
        }
        ComponentName component = new ComponentName(pkgname, pkgname + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(PayConstants.extraPayInfo, payData);
        intent.setPackage(activity.getPackageName());
        intent.setComponent(component);
        activity.startActivity(intent);
        LogUtil.log("weixin plugin pay called plugin");
    }

    /**
     * Static link from the broadcast receiver to the pending presenter. Only the latest
     * constructed presenter can receive a result.
     */
    public static WeiXinPluginPresenter instance;
    /**
     * Handles two actions. For the first, the int resultCode defaults to -3 when absent, and 0
     * means success, -2 cancel and anything else failure. For the second, the string respCode "00"
     * means success, "02" cancel and anything else, null included, failure. The second path first
     * calls DimenUtils.openApp with this app's package name and reports 500 ms later.
     */
    public static class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives with no pending presenter is dropped. Since the first
            // action clears instance after reporting, a repeat of that broadcast is ignored.
            if (instance == null) return;
            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                int result = intent.getIntExtra("resultCode", -3);
                String errorMsg = intent.getStringExtra("resultMsg");
                LogUtil.log("weixin plugin pay onReceive resultCode=" + result
                        + " resultMsg=" + errorMsg);
                if (result == 0) {
                    instance.viewer.onPaySuccess();
                } else if (result == -2) {
                    instance.viewer.onPayCancel();
                } else {
                    instance.viewer.onPayFailed("支付失败");
                }
                instance = null;
            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {
                final String respCode = intent.getStringExtra("respCode");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");
                LogUtil.logWithTag("egsdk", "weixin miniprogram pay onReceive respCode=" + respCode
                        + " errorCode=" + errorCode
                        + " errorMsg=" + errorMsg);
                DimenUtils.openApp(instance.activity, instance.activity.getPackageName());
                // new Handler() uses the looper of the thread running onReceive, so the delayed
                // report runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(respCode, "00")) {
                            instance.viewer.onPaySuccess();
                        } else if (TextUtils.equals(respCode, "02")) {
                            instance.viewer.onPayCancel();
                        } else {
                            instance.viewer.onPayFailed("支付失败");
                        }
                        instance = null;
                    }
                }, 500);
            }
        }
    }
}
