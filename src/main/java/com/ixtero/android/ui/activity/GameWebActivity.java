/*
 * Shows a web page named in the launching intent inside a WebView, adds the app's common query
 * parameters to it, and exposes a JavaScript bridge through which the page drives native features
 * such as status bar styling, screen orientation, app downloads and installs, sharing, login and a
 * customer service dialog. The WebView client sorts each navigation: http links go first to the
 * Alipay SDK, same-host links reload with parameters, other hosts open in the browser, and pay
 * schemes go to external apps. Bridge calls arrive on the WebView's bridge thread, so UI work is
 * moved to the main thread with runOnUiThread or with a message handler, which also runs page
 * callbacks as javascript: URLs. Listener events from the AppStateReceiver2 presenter become those
 * page callbacks, and a hidden second WebView can load URLs in the background.
 */
package com.ixtero.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.CustomerServiceBinding;
import app.binding.GameWebBinding;
import app.config.StoragePaths;
import app.config.UserSession;
import app.dialog.AppInstallManager;
import app.dialog.JumpHelper;
import app.dialog2.CustomDialog;
import app.presenter.AppStateReceiver2;

import dialog.ShareDialog;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;
import com.ixtero.android.common.base.ApiRequest;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.ShareInfo;
import com.ixtero.android.data.entity.UserInfo;
import com.ixtero.android.ui2.base.BaseBindingTitleActivity;
import com.ixtero.framework.base.BaseApplication;

import log.LogUtil;

import json.JsonHelper;

import downloader.DownloadTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import device.EmulatorDetector;

import url.UrlEditor;

import util.ApkUtil;
import util.ImageUtils;
import utils.NetworkUtils;

import util.DimenUtils;
import util.DrawableUtils;

import request.CommonParams;

import imagecache.ImageOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Implements AppStateListener so the presenter made in createPresenter can report installs,
 * removals, download progress and login or phone changes, each of which is forwarded to the page
 * as a JavaScript call.
 */
public class GameWebActivity extends BaseBindingTitleActivity<GameWebBinding, AppStateReceiver2>
        implements AppStateReceiver2.AppStateListener {

    /**
     * Intent extra key for the page URL, read in beforePresenterCreate.
     */
    private static final String INTENT_EXTRA_WEB_URL = "EXTRA_WEB_URL";
    private static final String TAG = "GameWebActivity";
    private static final String HEADER_REFERER = "Referer";
    /**
     * Set by onReceivedError and cleared only when loadPageUrl starts a load; onPageFinished reads
     * it to choose between the finished and failed messages.
     */
    private boolean loadError;
    /**
     * Time in milliseconds of the last back press that stepped back in history; it starts at 0, so
     * the first press never counts as a double press.
     */
    private long lastBackPressTime;
    /**
     * The URL as given, before common parameters are added; its host decides which links stay
     * inside the WebView.
     */
    private String targetUrl;
    /**
     * Created on the main thread in initAndLoadUrl, so every message and posted task runs there;
     * it must exist before loadPageUrl or any bridge or presenter callback uses it.
     */
    private Handler handler;
    /**
     * Set in onDestroy so MessageHandler drops messages that arrive after the WebViews are
     * destroyed.
     */
    private boolean destroyed;
    /**
     * Hidden WebView created on first use by getSilentWebView; it is destroyed after a WeChat pay
     * launch and in onDestroy.
     */
    private WebView silentWebView;
    /**
     * When the intent supplies it, it replaces every title the page reports.
     */
    private String fixedTitle;
    /**
     * Set by showTitle2; while true, showProgressBar does nothing.
     */
    private boolean titleHidden;
    /**
     * Holds the customer service dialog built in showCustomerServiceDialog2, so a new one can
     * replace it and onDestroy can dismiss it.
     */
    private CustomDialog shareDialog;

    /**
     * Intent extra key for a fixed title that overrides page titles.
     */
    private static final String EXTRA_FIXED_TITLE = "EXTRA_FIXED_TITLE";

    @Override
    protected void beforePresenterCreate() {
        // Runs before the presenter exists; without extras targetUrl stays null and loadPageUrl
        // later returns without loading anything.
        final Bundle b = getIntent().getExtras();
        if (b != null) {
            targetUrl = b.getString(INTENT_EXTRA_WEB_URL);
            fixedTitle = b.getString(EXTRA_FIXED_TITLE);
            LogUtil.log(String.format("[%s]源url:%s", TAG, targetUrl));
        }
    }

    @Override
    protected GameWebBinding createBinding() {
        return GameWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAndLoadUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so any queued handler message that runs later is ignored
        // instead of touching destroyed views.
        destroyed = true;
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        final WebView w = binding.webView;
        if (w != null) {
            // Each WebView is emptied, stopped and destroyed; the silent one exists only if
            // silentLoadUrl was called and has not been cleared.
            w.removeAllViews();
            w.stopLoading();
            w.destroy();
        }
        if (silentWebView != null) {
            silentWebView.removeAllViews();
            silentWebView.stopLoading();
            silentWebView.destroy();
        }
    }

    /*******
     * 初始化并加载Url
     *******/
    private void initAndLoadUrl() {
        // Placeholder title until onReceivedTitle triggers updateWebTitle.
        setTitleTextWithGravity("加载中", Gravity.LEFT);
        configureWebView();
        // Created after configureWebView and before the first load, because loadPageUrl and the
        // clients send messages to it.
        handler = new MessageHandler(this);
        loadPageUrl(targetUrl);
    }

    /*******
     * 加载url
     * @param url 源url
     *******/
    private void loadPageUrl(String url) {
        // With an empty URL or no WebView nothing loads and the placeholder title stays.
        if (TextUtils.isEmpty(url) || binding.webView == null) return;
        loadError = false;
        // targetUrl keeps the raw URL, while only the copy with parameters is loaded.
        targetUrl = url;
        final String finalUrl = appendCommonParams(targetUrl);
        // Message 1 shows the progress bar unless the page has hidden the title.
        handler.sendEmptyMessage(1);
        LogUtil.log(String.format("[%s]开始加载->url:%s", TAG, finalUrl));
        binding.webView.loadUrl(finalUrl);
    }

    /*******
     * 设置网页标签
     *******/
    private void updateWebTitle() {
        // Called for each received title; the title the page passed is not used, and getWebTitle
        // reads the current history entry instead.
        final String pageTitle = getWebTitle();
        LogUtil.log(String.format("[%s]updateWebTitle->title:%s", TAG, pageTitle));
        setTitleText(pageTitle);
    }

    /*******
     * 获取网页标题
     * @return 标题
     *******/
    private String getWebTitle() {
        if (!isActivityAlive()) return null;
        // Priority is the fixed title from the intent, then the current history item's title, then
        // a default text; null once the activity is no longer alive.
        if (!TextUtils.isEmpty(fixedTitle)) return fixedTitle;
        WebBackForwardList list = binding.webView.copyBackForwardList();
        WebHistoryItem item = list.getCurrentItem();
        if ((item != null) && !TextUtils.isEmpty(item.getTitle())) {
            return item.getTitle();
        }
        return "详情";
    }

    /*******
     * webView加载页面结束
     *******/
    private void finishPageLoad() {
        binding.progressBar.setVisibility(View.GONE);
        if (binding.webView != null) {
            // Turns automatic image loading back on if it has been switched off, so images appear
            // once the page has finished.
            if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
                binding.webView.getSettings().setLoadsImagesAutomatically(true);
            }
        }
    }

    /*******
     * 网页相关事件(WebViewClient)
     *******/
    class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            LogUtil.log(String.format("[%s]onPageFinished->url:%s", TAG, webView.getUrl()));
            //判断页面加载完毕
            if (!loadError && !TextUtils.isEmpty(s)) {
                // A clean finish with a URL hides the progress bar and re-enables images 400 ms
                // later through message 0; an error or empty URL only hides the progress bar
                // through message 2.
                handler.sendEmptyMessageDelayed(0, 400);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            LogUtil.log(String.format("[%s]onReceivedError", TAG));
            // Only records the failure; the outcome is reported when onPageFinished runs.
            loadError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.log(String.format("[%s]shouldOverrideUrlLoading->源url:%s", TAG, url));
            // Returns false only for an empty URL, letting the WebView handle it; every other
            // branch handles the URL here and returns true.
            if (TextUtils.isEmpty(url)) return false;
            // Pages on this pay host are reloaded in place with a fixed Referer header.
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(HEADER_REFERER, "http://h5.gamebox.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }
            //http链接先尝试使用支付宝sdk拦截
            if (url.toLowerCase().startsWith("http") ||
                    url.toLowerCase().startsWith("https")) {
                PayTask payTask = new PayTask(GameWebActivity.this);
                //判断是否为支付宝支付链接
                boolean isIntercepted = payTask.payInterceptorWithUrl(url, true,
                        new H5PayCallback() {
                            @Override
                            public void onPayResult(H5PayResultModel result) {
                                LogUtil.log(String.format("[%s]shouldOverrideUrlLoading->payInterceptorWithUrl->onPayResult->returnUrl:%s",
                                        TAG, result != null ? result.getReturnUrl() : "result is null"));
                            }
                        });
                if (!isIntercepted) {
                    //其他站点的链接交给浏览器，不带公共参数，也不接触页面桥
                    String host = Uri.parse(url).getHost();
                    // Compared with the host of targetUrl: the same host stays in this WebView,
                    // while a null or different host opens in the external browser without common
                    // parameters. Example: a page from host A following a link to host A reloads
                    // here with parameters; a link to host B goes to the browser.
                    if (host == null || !host.equalsIgnoreCase(Uri.parse(targetUrl).getHost())) {
                        openBrowser2(url);
                        return true;
                    }
                    //需要替换公共参数
                    final String finalUrl = appendCommonParams(url);
                    LogUtil.log(String.format("[%s]shouldOverrideUrlLoading->开始加载->url:%s", TAG, finalUrl));
                    // Loading here instead of returning false puts the common parameters on every
                    // same-host page.
                    view.loadUrl(finalUrl);
                } else {
                    //已被支付宝拦截，延时关闭页面
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        GameWebActivity.this.closeActivity();
                    }, 500);
                }
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        GameWebActivity.this.closeActivity();
                    }, 50);
                } catch (Exception e) {
                    showToast("未检测到微信客户端，请安装后重试。");
                }
                return true;
            } else if (url.startsWith("alipays:") ||
                    url.startsWith("alipay")) {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            } else {
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }

    /*******
     * 处理自定义消息
     * 0:加载完成 1:开始加载 2:加载失败 3:执行js 4:标题栏显示状态
     *******/
    static class MessageHandler extends Handler {
        WeakReference<GameWebActivity> activityRef;

        public MessageHandler(GameWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final GameWebActivity activity = activityRef.get();
            if (activity == null || activity.destroyed) return;
            switch (msg.what) {
                case 0:
                    activity.finishPageLoad();
                    break;
                case 1:
                    activity.showProgressBar();
                    break;
                case 2:
                    activity.hideProgressBar();
                    break;
                case 3:
                    // Message 3 carries a javascript: URL, so loading it runs the page callback on
                    // the main thread.
                    activity.binding.webView.loadUrl((String) msg.obj);
                    break;
                case 4:
                    // arg1 of 0 hides the progress bar and the title bar; any other value shows
                    // the title bar. showTitle2 fills arg1 with the value the page passes.
                    final int show = msg.arg1;
                    if (show == 0) {
                        activity.binding.progressBar.setVisibility(View.GONE);
                        activity.hideTitleBar();
                    } else {
                        activity.showTitleBar();
                    }
                    break;
            }
        }
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideTitleBar() {
        super.hideTitleBar();
        // Resets before applying a white status bar with dark icons that fits system windows, so
        // settings from showTitleBar or the bridge do not carry over.
        ImmersionBar.with(this).reset();
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void showTitleBar() {
        super.showTitleBar();
        // Resets, then lets ImmersionBar offset the title bar view below the status bar.
        ImmersionBar.with(this).reset();
        ImmersionBar.with(this)
                .titleBar(getTitleBar())
                .statusBarDarkFont(true)
                .init();
    }

    protected void showProgressBar() {
        // While the page keeps the title hidden, starting a load does not show the progress bar.
        if (titleHidden) return;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /*******
     * 网页相关事件(WebChromeClient)
     *******/
    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            LogUtil.log(String.format("[%s]onProgressChanged->newProgress:%s", TAG, newProgress));
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            LogUtil.log(String.format("[%s]onReceivedTitle->title:%s", TAG, s));
            updateWebTitle();
        }
    }

    /**
     * Each presenter callback below builds a javascript: call and sends it as message 3, so the
     * page function runs on the main thread; string arguments are placed inside single quotes.
     */
    @Override
    public void onAppInstalled(String packageName) {
        LogUtil.logWithTag(TAG, "installAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:installAppCallBack('" + packageName + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onAppRemoved(String packageName) {
        LogUtil.logWithTag(TAG, "uninstallAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:uninstallAppCallBack('" + packageName + "')";
        handler.sendMessage(msg);
    }

    /**
     * Used by getAppStates to return its JSON array to the page.
     */
    public void sendAppStateCallback(String str) {
        LogUtil.logWithTag(TAG, "getAppStateCallBack. jsonAppList=" + str);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:getAppStateCallBack('" + str + "')";
        handler.sendMessage(msg);
    }

    /**
     * Reports to the page through downloadErrorCallBack; startDownload2 also calls this when the
     * device is offline.
     */
    @Override
    public void onDownloadCompleted(String fileHash) {
        LogUtil.logWithTag(TAG, "downloadErrorCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:downloadErrorCallBack('" + fileHash + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onDownloadTaskUpdated(DownloadTask task) {
        // A null task sends nothing. The state comes from getAppDownloadState using the task's
        // hash, app id and package name.
        if (task == null) return;
        final AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(task.getFileHash());
        appInfo.setAppId(task.getAppId());
        appInfo.setPackageName(task.getPackageName());
        final String fileHash = task.getFileHash();
        int state = getAppDownloadState(appInfo);
        long totalSize = task.getFileSize();
        long currentSize = task.getReadSize();
        int rate = task.getInfo().getSpeed();
        int progress = DownloadProgressFormatter.getProgress(task);
        // Divides the remaining bytes by speed times 1024, treating speed as kilobytes per second,
        // and truncates; -1 means the speed is 0. Example: 10,485,760 total, 5,242,880 read and
        // speed 512 give 5,242,880 / 524,288 = 10.
        long leftTime = rate == 0 ? -1 : (long) ((double) (totalSize - currentSize) / (rate * 1024));
        try {
            final JSONObject json = new JSONObject();
            json.put("fileHash", fileHash);
            json.put("state", state);
            json.put("fileSize", totalSize);
            json.put("readSize", currentSize);
            // progress, speed and leftTime are sent as strings, while state and both sizes stay
            // numbers.
            json.put("progress", String.valueOf(progress));
            json.put("speed", String.valueOf(rate));
            json.put("leftTime", String.valueOf(leftTime));
            final String jsonStr = json.toString();
            LogUtil.logWithTag(TAG, "progressChangeCallBack. jsonStr=" + jsonStr);

            Message msg = new Message();
            msg.what = 3;
            msg.obj = "javascript:progressChangeCallBack('" + jsonStr + "')";
            handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadFailed(String fileHash) {
        LogUtil.logWithTag(TAG, "deleteDownloadCallBack. hash=" + fileHash);
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:deleteDownloadCallBack('" + fileHash + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onLoginInfoChanged(String userInfo) {
        LogUtil.logWithTag(TAG, "invokeLoginCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:invokeLoginCallBack('" + userInfo + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onBindPhoneChanged() {
        LogUtil.logWithTag(TAG, "invokeBindPhoneCallBack");
        Message msg = new Message();
        msg.what = 3;
        // No argument is passed; the page function updatePhone is called directly.
        msg.obj = "javascript:updatePhone()";
        handler.sendMessage(msg);
    }

    /**
     * Registered on the main WebView as "JZSY" in configureWebView. Its methods run on the
     * WebView's bridge thread, not the main thread, so those that touch views hand work to
     * runOnUiThread or the handler, while getters return their value synchronously.
     */
    public class JavaWebExternal {

        @JavascriptInterface
        public void disableScreenshot() {
            LogUtil.log(String.format("[%s]invokeByJs->disableScreenshot", TAG));
            blockScreenshot();
        }

        @JavascriptInterface
        public void allowScreenshot() {
            LogUtil.log(String.format("[%s]invokeByJs->allowScreenshot", TAG));
            enableScreenshot();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            LogUtil.log(String.format("[%s]invokeByJs->getDeviceInfo", TAG));
            // Returns the JSON from getDeviceInfoJson, or an empty string if it could not be
            // built.
            return getDeviceInfoJson();
        }

        @JavascriptInterface
        public String getCommonParam() {
            LogUtil.log(String.format("[%s]invokeByJs->getCommonParam", TAG));
            return getCommonParamJson();
        }

        @JavascriptInterface
        public void setStatusBarColor(int color) {
            LogUtil.log(String.format("[%s]invokeByJs->setStatusBarColor->param:%s", TAG, color));
            setStatusBarColor2(color);
        }

        @JavascriptInterface
        public void setStatusBarDarkFont(boolean isDarkFont) {
            LogUtil.log(String.format("[%s]invokeByJs->setStatusBarDarkFont->param:%s", TAG, isDarkFont));
            setStatusBarDarkFont2(isDarkFont);
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            LogUtil.log(String.format("[%s]invokeByJs->getStatusBarHeight", TAG));
            return getStatusBarHeight2();
        }

        @JavascriptInterface
        public void setScreenMode(int screenMode) {
            LogUtil.log(String.format("[%s]invokeByJs->setScreenMode->param:%s", TAG, screenMode));
            // 1 asks for sensor landscape, 2 for any sensor orientation, other values for
            // portrait.
            setScreenMode2(screenMode);
        }

        @JavascriptInterface
        public void setFullScreen(boolean isFull) {
            LogUtil.log(String.format("[%s]invokeByJs->setFullScreen->param:%s", TAG, isFull));
            setFullScreen2(isFull);
        }

        @JavascriptInterface
        public void showTitle(int visibility) {
            LogUtil.log(String.format("[%s]invokeByJs->showTitle->param:%s", TAG, visibility));
            // The page passes 0 to hide the title bar and any other value to show it.
            showTitle2(visibility);
        }

        @JavascriptInterface
        public void setKeepScreenOn(boolean isKeep) {
            LogUtil.log(String.format("[%s]invokeByJs->setKeepScreenOn->param:%s", TAG, isKeep));
            setKeepScreenOn2(isKeep);
        }

        @JavascriptInterface
        public boolean isEmulator() {
            boolean isEmulator = isEmulator2();
            LogUtil.log(String.format("[%s]invokeByJs->isEmulator->return %s", TAG, isEmulator));
            return isEmulator;
        }

        @JavascriptInterface
        public int getNetType() {
            LogUtil.log(String.format("[%s]invokeByJs->getNetType", TAG));
            // Returns 0 to 4, mapped in getNetTypeCode.
            return getNetTypeCode();
        }

        @JavascriptInterface
        public void openApp(String pkgName) {
            LogUtil.log(String.format("[%s]invokeByJs->openApp->param:%s", TAG, pkgName));
            openApp2(pkgName);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            LogUtil.log(String.format("[%s]invokeByJs->openUrl->param:%s", TAG, url));
            openUrl2(url);
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            LogUtil.log(String.format("[%s]invokeByJs->openBrowser->param:%s", TAG, url));
            openBrowser2(url);
        }

        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            LogUtil.log(String.format("[%s]invokeByJs->callPhone->param:%s", TAG, phoneNumber));
            callPhone2(phoneNumber);
        }

        @JavascriptInterface
        public void copyText(String text) {
            LogUtil.log(String.format("[%s]invokeByJs->copyText->param:%s", TAG, text));
            copyText2(text);
        }

        @JavascriptInterface
        public void share(String data) {
            LogUtil.log(String.format("[%s]invokeByJs->share->param:%s", TAG, data));
            // Shows the share dialog at once, while setShareData only adds a title bar button.
            share2(data);
        }

        @JavascriptInterface
        public void setShareData(String data) {
            LogUtil.log(String.format("[%s]invokeByJs->setShareData->param:%s", TAG, data));
            setShareData2(data);
        }

        @JavascriptInterface
        public void joinQQGroup(String qqNumber, String key) {
            LogUtil.log(String.format("[%s]invokeByJs->joinQQGroup->param1:%s,param2:%s", TAG, qqNumber, key));
            joinQQGroup2(qqNumber, key);
        }

        @JavascriptInterface
        public void openQQChat(String qqNumber) {
            LogUtil.log(String.format("[%s]invokeByJs->openQQChat->param:%s", TAG, qqNumber));
            openQQChat2(qqNumber);
        }

        @JavascriptInterface
        public void onTokenInvalid(String message) {
            LogUtil.log(String.format("[%s]invokeByJs->onTokenInvalid->param:%s", TAG, message));
            onTokenInvalid2(message);
        }

        @JavascriptInterface
        public void invokeLogin() {
            LogUtil.log(String.format("[%s]invokeByJs->invokeLogin", TAG));
            startLogin();
        }

        @JavascriptInterface
        public void invokeBindPhone() {
            LogUtil.log(String.format("[%s]invokeByJs->invokeBindPhone", TAG));
            invokeBindPhone2();
        }

        /**
         * Only logged; nothing else is recorded.
         */
        @JavascriptInterface
        public void eventStatistics(String eventId, String param) {
            LogUtil.log(String.format("[%s]invokeByJs->eventStatistics->eventID:%s,param:%s", TAG, eventId, param));
        }

        @JavascriptInterface
        public String getUserInfo() {
            LogUtil.log(String.format("[%s]invokeByJs->getUserInfo", TAG));
            return getUserInfoJson();
        }

        @JavascriptInterface
        public void getAppState(String json) {
            LogUtil.log(String.format("[%s]invokeByJs->getAppState->param:%s", TAG, json));
            // The answer does not come back as a return value; it arrives later through
            // getStateCallBack as getAppStateCallBack.
            getAppStates(json);
        }

        @JavascriptInterface
        public void goBack() {
            LogUtil.log(String.format("[%s]invokeByJs->goBack", TAG));
            // The WebView may only be used on the main thread, so the step back is posted there.
            runOnUiThread(() -> goBackWeb());
        }

        @JavascriptInterface
        public void finish() {
            LogUtil.log(String.format("[%s]invokeByJs->finish", TAG));
            closeActivity();
        }

        @JavascriptInterface
        public int startDownload(String param) {
            LogUtil.log(String.format("[%s]invokeByJs->startDownload->param:%s", TAG, param));
            // Returns 1 when the request parsed and 0 when it did not; see startDownload2.
            return startDownload2(param);
        }

        @JavascriptInterface
        public void stopDownload(String fileHash) {
            LogUtil.log(String.format("[%s]invokeByJs->stopDownload->param:%s", TAG, fileHash));
            stopDownload2(fileHash);
        }

        @JavascriptInterface
        public void deleteDownload(String fileHash) {
            LogUtil.log(String.format("[%s]invokeByJs->deleteDownload->param:%s", TAG, fileHash));
            deleteDownloadTask(fileHash);
        }

        @JavascriptInterface
        public int installApp(String fileHash) {
            LogUtil.log(String.format("[%s]invokeByJs->installApp->param:%s", TAG, fileHash));
            // Return code from installApp2: 0 when the install starts, 1 when the file is missing,
            // 2 when the file does not parse.
            return installApp2(fileHash);
        }

        @JavascriptInterface
        public void showToast(String message) {
            LogUtil.log(String.format("[%s]invokeByJs->showToast->param:%s", TAG, message));
            showToast3(message);
        }

        @JavascriptInterface
        public void silentLoadUrl(String referer, String url) {
            LogUtil.log(String.format("[%s]invokeByJs->silentLoadUrl->referer:%s,url:%s", TAG, referer, url));
            // An empty URL is ignored; with a referer the hidden WebView sends it as a Referer
            // header. Both branches run on the main thread, where the hidden WebView is created
            // and used.
            if (!TextUtils.isEmpty(url)) {
                if (!TextUtils.isEmpty(referer)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put(HEADER_REFERER, referer);
                            getSilentWebView().loadUrl(url, extraHeaders);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getSilentWebView().loadUrl(url);
                        }
                    });
                }
            }
        }

        @JavascriptInterface
        public void jumpToNativePage(String param, String pageEnumName) {
            LogUtil.log(String.format("[%s]invokeByJs->jumpToNativePage->param:%s,jumpSource:%s", TAG, param, pageEnumName));
            jumpToNativePage2(param, pageEnumName);
        }

        @JavascriptInterface
        public void jumpToNativePage(String param) {
            LogUtil.log(String.format("[%s]invokeByJs->jumpToNativePage->param:%s", TAG, param));
            // One-argument overload for pages that pass no source; the source becomes null.
            jumpToNativePage2(param, null);
        }

        @JavascriptInterface
        public void showCustomerServiceDialog(String headPortrait,
                                              String nickname,
                                              String wechatQrCodeUrl) {
            LogUtil.log(String.format("[%s]invokeByJs->showCustomerServiceDialog->headPortrait:%s,nickname:%s" +
                    ",qrCode:%s", TAG, headPortrait, nickname, wechatQrCodeUrl));
            showCustomerServiceDialog2(headPortrait, nickname, wechatQrCodeUrl);
        }
    }

    @Override
    public AppStateReceiver2 createPresenter() {
        // The presenter takes this activity as its AppStateListener.
        return new AppStateReceiver2(this);
    }

    /*******
     * 获取应用的下载状态
     * @param info app
     * @return 状态
     *******/
    private int getAppDownloadState(AppInfo info) {
        // Return codes are 3 downloading, 4 paused, 5 download complete, 6 installing, 2
        // installed, 1 download record present, 0 none or no file hash. Checks run in that order
        // and the first match wins, so an installed app that also has a completed download reports
        // 5, not 2.
        if ((info == null) || TextUtils.isEmpty(info.getFileHash())) return 0;
        final String fileHash = info.getFileHash();
        final String pkgName = info.getPackageName();
        boolean installed = DimenUtils.isInstalled(pkgName);
        boolean isFileMissing = DownloadProgressFormatter.hasRecord(fileHash);
        boolean isDownloading = DownloadTaskManager.isDownloading(fileHash);
        boolean hasDownloaded = DownloadProgressFormatter.isCompleted(fileHash);
        // Paused counts only when the file is not downloading.
        boolean downloadPaused = !isDownloading && DownloadTaskManager.isPaused(fileHash);
        int ret;
        if (isDownloading) {
            ret = 3;
        } else if (downloadPaused) {
            ret = 4;
        } else if (hasDownloaded) {
            ret = 5;
        } else if (AppInstallManager.getInstance().isInstalling(pkgName)) {
            ret = 6;
        } else if (installed) {
            ret = 2;
        } else if (isFileMissing) {
            ret = 1;
        } else {
            ret = 0;
        }
        return ret;
    }

    /************
     * 获取app下载状态，结果通过getAppStateCallBack回传给网页
     * @param jsonAppList 应用信息json array，包含appId、fileHash、packageName
     ************/
    protected void getAppStates(String jsonAppList) {
        // The page passes a JSON array of objects; the reply holds one object per input app in the
        // same order. An empty array sends no callback, and any exception, such as malformed JSON
        // or a non-numeric task version code, drops the whole reply.
        try {
            final JSONArray ja = new JSONArray(jsonAppList);
            if (ja.length() > 0) {
                final JSONArray result = new JSONArray();
                for (int i = 0; i < ja.length(); i++) {
                    final JSONObject appObj = ja.getJSONObject(i);
                    final String appId = appObj.optString("appId");
                    final String fileHash = appObj.optString("fileHash");
                    final String pkgName = appObj.optString("packageName");
                    final AppInfo appInfo = new AppInfo();
                    appInfo.setAppId(appId);
                    appInfo.setFileHash(fileHash);
                    appInfo.setPackageName(pkgName);
                    final int state = getAppDownloadState(appInfo);
                    // Progress is filled for downloading and completed states; speed only while
                    // downloading, with the "KB/s" suffix removed from the speed text.
                    String progress = "";
                    String speed = "";
                    if (state == 3 || state == 5) {
                        final DownloadTask task = DownloadTaskManager.getTask(fileHash);
                        progress = String.valueOf(DownloadProgressFormatter.getProgress(task));
                        speed = state == 3 ?
                                String.valueOf(DownloadProgressFormatter.getSpeedText(task)).replace("KB/s", "") : "";
                    }
                    int versionCode = -1;
                    long downloadTime = 0;
                    long fileSize = 0;
                    long downloadSize = 0;
                    // Task details are read for any non-zero state when a task exists;
                    // downloadTime is kept only for states 1 and 2 and is 0 otherwise.
                    if (state != 0) {
                        final DownloadTask task = DownloadTaskManager.getTask(fileHash);
                        if (task != null) {
                            versionCode = task.getVersionCode() != null ?
                                    Integer.parseInt(task.getVersionCode()) : -1;
                            downloadTime = state == 1
                                    || state == 2 ?
                                    task.getInfo().getDownloadTime() : 0;
                            fileSize = task.getFileSize();
                            downloadSize = task.getReadSize();
                        }
                    }
                    long installTime = 0;
                    // For an installed app, the installed package's version code and first install
                    // time replace the task values. Example: task version 10 and installed version
                    // 12 give versionCode 12.
                    if (state == 2) {
                        final PackageInfo pkgInfo = DimenUtils.getPackageInfo(this, pkgName);
                        if (pkgInfo != null) {
                            installTime = pkgInfo.firstInstallTime;
                            versionCode = pkgInfo.versionCode;
                        }
                    }
                    final JSONObject item = new JSONObject();
                    item.put("appId", appId);
                    item.put("fileHash", fileHash);
                    item.put("packageName", pkgName);
                    item.put("state", state);
                    item.put("versionCode", versionCode);
                    item.put("progress", progress);
                    item.put("speed", speed);
                    item.put("firstInstallTime", installTime);
                    item.put("downloadTime", downloadTime);
                    item.put("fileSize", fileSize);
                    item.put("readSize", downloadSize);
                    result.put(item);
                }
                sendAppStateCallback(result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*******
     * 初始化网页
     *******/
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        // Must run before any load: registers the bridge, installs both clients and sets the user
        // agent and cache mode.
        binding.webView.addJavascriptInterface(new JavaWebExternal(), "JZSY");
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setHorizontalScrollBarEnabled(false);
        // Remote debugging of web contents is on only for builds carrying the debuggable flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Appends "|GameBoxApp/1/" and the app version code to the default user agent; example:
        // default agent X and version code 120 give "X|GameBoxApp/1/120".
        webSettings.setUserAgentString(String.format("%s|%s/1/%s",
                webSettings.getUserAgentString(), "GameBoxApp", Integer.valueOf(DimenUtils.getVersionCode())));
        try {
            webSettings.setDatabaseEnabled(true);
            // Mode 0 is the private mode, so the database directory is inside app storage; any
            // failure here is printed and setup goes on.
            final String dbPath = this.getDir("database", 0).getAbsolutePath();
            webSettings.setDatabasePath(dbPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int version = Build.VERSION.SDK_INT;
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        final int mode;
        // Chosen once at setup: offline means cached content is used when present, otherwise
        // normal loading. It does not change later when connectivity changes.
        if (NetworkUtils.isConnected()) {
            mode = WebSettings.LOAD_DEFAULT;
        } else {
            mode = WebSettings.LOAD_CACHE_ELSE_NETWORK;
        }
        webSettings.setCacheMode(mode);
        // setSafeBrowsingEnabled exists from API 26, hence the version check.
        if (version >= 26) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogUtil.log(String.format("[%s]mode:%s", TAG, binding.webView.getSettings().getCacheMode()));
    }

    protected void showToast3(String msg) {
        showToast(msg);
    }

    /*******
     * 添加公共请求参数
     * @param oriUrl 源url
     * @return 替换参数后的url
     *******/
    private String appendCommonParams(String oriUrl) {
        // Strips oaid, userid, username and token, then writes each common parameter, so the URL
        // carries one current value per key. Returns the input unchanged when it is empty or
        // UrlEditor cannot parse it.
        if (!TextUtils.isEmpty(oriUrl)) {
            UrlEditor urlEditor = UrlEditor.parse(oriUrl);
            if (urlEditor != null) {
                UrlEditor.Builder uriBuilder = urlEditor.edit();
                uriBuilder.remove("oaid");
                uriBuilder.remove("userid");
                uriBuilder.remove("username");
                uriBuilder.remove("token");

                final Map<String, Object> commonParams = CommonParams.buildCommonParams();
                for (Map.Entry<String, Object> b : commonParams.entrySet()) {
                    // Removing before putting keeps a key already in the URL from appearing twice.
                    uriBuilder.remove(b.getKey());
                    uriBuilder.put(b.getKey(), String.valueOf(b.getValue()));
                }
                final UrlEditor finalAddress = uriBuilder.build();
                oriUrl = finalAddress.toString();
            }
        }
        return oriUrl;
    }

    private void blockScreenshot() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // FLAG_SECURE keeps this window out of screenshots and screen recording until
                // allowScreenshot clears it.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    private void enableScreenshot() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        });
    }

    /*******
     * 获取设备信息
     *******/
    protected String getDeviceInfoJson() {
        try {
            final JSONObject obj = new JSONObject();
            // "platform" is always 1 and every other field comes from DimenUtils; an empty string
            // is returned if the JSON cannot be built.
            obj.put("platform", 1);
            obj.put("mid", DimenUtils.getMid());
            obj.put("imei", DimenUtils.getImei());
            obj.put("mac", DimenUtils.getMac());
            obj.put("model", DimenUtils.getModel());
            obj.put("osvc", DimenUtils.getOsVersionCode());
            obj.put("osvn", DimenUtils.getOsVersionName());
            obj.put("dm", DimenUtils.getDisplayMetrics());
            obj.put("vc", DimenUtils.getVersionCode());
            obj.put("vn", DimenUtils.getVersionName());
            obj.put("chl", DimenUtils.getChannel());
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*******
     * 获取公共请求参数
     *******/
    protected String getCommonParamJson() {
        try {
            // Built from ApiRequest.buildCommonParams, not from the CommonParams map used for
            // URLs; an empty string on any failure.
            final JSONObject object = new JSONObject(ApiRequest.buildCommonParams());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setStatusBarColor2(@ColorInt int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImmersionBar.with(GameWebActivity.this)
                        .statusBarColorInt(color)
                        .init();
            }
        });
    }

    private void setStatusBarDarkFont2(boolean isDarkFont) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImmersionBar.with(GameWebActivity.this)
                        .statusBarDarkFont(isDarkFont)
                        .init();
            }
        });
    }

    private int getStatusBarHeight2() {
        // Read on the bridge thread and returned to the page synchronously.
        return ImmersionBar.getStatusBarHeight(this);
    }

    protected void setScreenMode2(int screenMode) {
        int mode = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (screenMode == 1) {
            mode = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (screenMode == 2) {
            mode = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        // Called straight from the bridge thread, without runOnUiThread.
        setRequestedOrientation(mode);
    }

    private void setFullScreen2(boolean isFull) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Full screen hides both system bars and stops fitting system windows; leaving it
                // shows the bars again with the common_c1 status bar color.
                if (isFull) {
                    ImmersionBar.with(GameWebActivity.this)
                            .hideBar(BarHide.FLAG_HIDE_BAR)
                            .fitsSystemWindows(false)
                            .init();
                } else {
                    ImmersionBar.with(GameWebActivity.this)
                            .hideBar(BarHide.FLAG_SHOW_BAR)
                            .statusBarColor(R.color.common_c1)
                            .fitsSystemWindows(true)
                            .init();
                }
            }
        });
    }

    protected void showTitle2(int visibility) {
        // titleHidden becomes true when the page passes 0 (View.VISIBLE), matching message 4,
        // which hides the bar for 0; the flag changes at once, while the bar changes when the
        // handler runs.
        titleHidden = visibility == View.VISIBLE;
        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = visibility;
        handler.sendMessage(msg);
    }

    private void setKeepScreenOn2(boolean on) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (on) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });
    }

    protected boolean isEmulator2() {
        return EmulatorDetector.isEmulator(this, null);
    }

    protected int getNetTypeCode() {
        final String type = NetworkUtils.getNetworkType();
        if (!TextUtils.isEmpty(type)) {
            // "wifi" maps to 1, "2G" to 2, "3G" to 3, "4G" to 4; an empty or any other type gives
            // 0.
            if ("wifi".equals(type)) {
                return 1;
            } else if ("2G".equals(type)) {
                return 2;
            } else if ("3G".equals(type)) {
                return 3;
            } else if ("4G".equals(type)) {
                return 4;
            }
        }
        return 0;
    }

    protected void openApp2(String pkgName) {
        LogUtil.logWithTag("GameWebActivity", "_openApp" + pkgName);
        DimenUtils.openApp(this, pkgName);
    }

    protected void openUrl2(String url) {
        JumpHelper.openUrlLink(url);
    }

    protected void openBrowser2(String url) {
        DimenUtils.openBrowser(url);
    }

    protected void callPhone2(String phoneNumber) {
        try {
            if (!TextUtils.isEmpty(phoneNumber)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; an empty number is ignored and failures are only printed.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void copyText2(String text) {
        DimenUtils.copyText(text);
    }

    protected void share2(String shareInfo) {
        if (!TextUtils.isEmpty(shareInfo)) {
            // Parsing and showing happen on the main thread; a parse or dialog error is printed
            // and no dialog appears.
            runOnUiThread(() -> {
                try {
                    final ShareInfo info = ShareInfo.objectFromData(shareInfo);
                    final ShareDialog d = new ShareDialog(this, info);
                    d.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    protected void setShareData2(String shareInfo) {
        if (!TextUtils.isEmpty(shareInfo)) {
            try {
                final ShareInfo info = ShareInfo.objectFromData(shareInfo);
                // Posted to the handler, so the title bar button is added on the main thread;
                // tapping it opens the share dialog through ShareClickListener. A parse error adds
                // no button.
                handler.post(new ShareDialogTask(this, info));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void joinQQGroup2(String groupIdStr, String key) {
        DimenUtils.joinQQGroup(groupIdStr, key);
    }

    protected void openQQChat2(String qqNumber) {
        DimenUtils.openQQChat(qqNumber, "");
    }

    protected void jumpToNativePage2(String jumpInfo, String jumpSource) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs inside the main-thread task, so bad JSON is printed there and no
                // page opens.
                try {
                    JumpHelper.dispatchJumpWithSource(JumpInfo.objectFromData(jumpInfo), jumpSource);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    protected void onTokenInvalid2(String info) {
        // Uses the page's message, or the app's token-invalid text when that is empty.
        final String msg = TextUtils.isEmpty(info) ? getString(R.string.app_token_invalid) : info;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(msg);
                // Only a logged-in user is logged out and sent to the main screen with argument 4;
                // otherwise only the toast shows.
                if (UserSession.isLoggedIn()) {
                    UserSession.logout();
                    JumpHelper.openMain(4, null);
                }
            }
        });
    }

    protected void startLogin() {
        // Does nothing when a user is already logged in.
        if (!UserSession.isLoggedIn()) {
            JumpHelper.promptLogin();
        }
    }

    protected void invokeBindPhone2() {
        // Opens phone binding only when logged in with no bound phone; the other two cases are
        // only logged.
        if (UserSession.isLoggedIn()) {
            final String phone = UserSession.getBindPhone();
            if (TextUtils.isEmpty(phone)) {
                JumpHelper.openBindPhone();
            } else {
                LogUtil.log(String.format("[%s]invokeByJs->invokeBindPhone（忽略执行，当前已绑定手机号）", TAG));
            }
        } else {
            LogUtil.log(String.format("[%s]invokeByJs->invokeBindPhone（忽略执行，当前未登录）", TAG));
        }
    }

    protected String getUserInfoJson() {
        // Returns an empty string when logged out, when there is no user, or when serializing
        // fails.
        if (UserSession.isLoggedIn()) {
            try {
                final UserInfo info = UserSession.getUser();
                if (info != null) {
                    return new JsonHelper().toJson(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    protected void stopDownload2(String fileHash) {
        DownloadProgressFormatter.stopDownload(fileHash);
    }

    protected void deleteDownloadTask(String fileHash) {
        // Ignored when no task exists for the hash; otherwise the task is deleted with the flag
        // set to true.
        final DownloadTask task = DownloadTaskManager.getTask(fileHash);
        if (task != null) {
            DownloadProgressFormatter.delete(task, true);
        }
    }

    protected int installApp2(String fileHash) {
        LogUtil.logWithTag("GameWebActivity", "_installApp" + fileHash);
        final String savePath = DownloadProgressFormatter.getFilePath(
                DownloadProgressFormatter.getFileName(DownloadTaskManager.getTask(fileHash)));
        // Returns 0 after passing a parseable archive to the installer; 2 after deleting a file
        // that does not parse along with its record; 1 after removing the record when the file is
        // missing.
        if (ApkUtil.exists(savePath)) {
            if (DimenUtils.getArchiveInfo(this, savePath) != null) {
                AppInstallManager.getInstance().install(savePath);
                return 0;
            } else {
                ApkUtil.deleteFile(savePath);
                DownloadProgressFormatter.removeRecord(fileHash);
            }
            return 2;
        } else {
            DownloadProgressFormatter.removeRecord(fileHash);
            return 1;
        }
    }

    protected int startDownload2(String params) {
        try {
            // fileSize and versionCode use getLong and getInt, so a missing or non-numeric value
            // throws and 0 is returned; the other fields default to empty strings.
            final JSONObject param = new JSONObject(params);
            final AppInfo appInfo = new AppInfo();
            appInfo.setAppId(param.optString("appId"));
            appInfo.setAppName(param.optString("appName"));
            appInfo.setPackageName(param.optString("packageName"));
            appInfo.setFileHash(param.optString("fileHash"));
            appInfo.setDownloadUrl(param.optString("downloadUrl"));
            appInfo.setSize(param.getLong("fileSize"));
            appInfo.setVersionName(param.optString("versionName"));
            appInfo.setVersionCode(param.getInt("versionCode"));
            appInfo.setIcon(param.optString("iconUrl"));

            // Offline, no download starts and the page gets downloadErrorCallBack through
            // onDownloadCompleted, yet 1 is still returned.
            if (NetworkUtils.isConnected()) {
                DownloadProgressFormatter.startDownload(appInfo);
            } else {
                onDownloadCompleted(appInfo.getFileHash());
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    protected void closeActivity() {
        finish();
    }

    protected void goBackWeb() {
        // Does nothing on the first page of history.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // A press with history steps back one page; a second press within 2000 ms, or a press with
        // no history, closes the activity. Example: a press at t=0 goes back, a press at t=1500
        // closes, while a press at t=2500 would go back again.
        if (!binding.webView.canGoBack() || System.currentTimeMillis() - lastBackPressTime <= 2000) {
            finish();
            return;
        }
        // Updated only on a step back, so the two-second window counts from the last step back.
        lastBackPressTime = System.currentTimeMillis();
        binding.webView.goBack();
    }

    /*******
     * 获取静默WebView
     * @return web view
     *******/
    private WebView getSilentWebView() {
        // Built on first use; after it is destroyed and set to null, the next call builds a new
        // one.
        if (silentWebView == null) {
            silentWebView = createSilentWebView();
        }
        return silentWebView;
    }

    /*******
     * 创建后台静默WebView
     * @return web view
     *******/
    private WebView createSilentWebView() {
        final WebView w = new WebView(this);
        // Fully transparent, with its own clients and none of the bridge, user agent or common
        // parameters of the main WebView.
        w.setAlpha(0);
        w.setWebChromeClient(new WebChromeClient());
        final WebSettings s = w.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDefaultTextEncodingName("UTF-8");
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        w.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                LogUtil.log(String.format("[%s-SilentWebView]onPageFinished->url:%s", TAG, webView.getUrl()));
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                LogUtil.log(String.format("[%s-SilentWebView]onReceivedError->errorCode:%s,description:%s" +
                                ",failingUrl:%s",
                        TAG, i, s, s1));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtil.log(String.format("[%s-SilentWebView]shouldOverrideUrlLoading->源url:%s", TAG, url));
                // Once the activity is finishing or destroyed, the WebView's default handling
                // applies.
                if (!isActivityAlive()) return super.shouldOverrideUrlLoading(webView, url);
                if (url.startsWith("weixin://")) {
                    try {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        // After a WeChat pay launch, the hidden WebView is destroyed and cleared
                        // so the next silentLoadUrl starts with a fresh one.
                        if (url.startsWith("weixin://wap/pay?")) {
                            //唤起微信支付后销毁静默WebView
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (silentWebView != null) {
                                        silentWebView.removeAllViews();
                                        silentWebView.stopLoading();
                                        silentWebView.destroy();
                                        silentWebView = null;
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any failure to start the intent, such as no app for the scheme, only
                        // shows a toast; the URL is still reported as handled.
                        showToast("未安装微信应用");
                    }
                    return true;
                }
                // Other URLs load in the same hidden view with no extra headers instead of going
                // to the default handling.
                webView.loadUrl(url, new HashMap<>());
                return true;
            }
        });
        return w;
    }

    /*******
     * 显示客服对话框
     *******/
    private void showCustomerServiceDialog2(String header, String nickname, String wechatQrCodeUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any dialog already open is dismissed first, so at most one is showing.
                if (shareDialog != null) {
                    shareDialog.dismiss();
                    shareDialog = null;
                }
                // Shown only when at least one of the portrait, nickname or QR code URL is
                // non-empty; otherwise the old dialog is only closed.
                if (!TextUtils.isEmpty(header) ||
                        !TextUtils.isEmpty(nickname) ||
                        !TextUtils.isEmpty(wechatQrCodeUrl)) {
                    shareDialog = new CustomDialog
                            .GeneralDialogBuilder<CustomerServiceBinding>()
                            .setContentView(CustomerServiceBinding.inflate(getLayoutInflater()))
                            .setStyle(R.style.AppTheme_GeneralDialog)
                            .setWidth(DimenUtils.getScreenSize()[0] - DimenUtils.dp2px(70))
                            .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setGravity(Gravity.CENTER)
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setOnBindListener(new CustomDialog.OnDialogBindListener<CustomerServiceBinding>() {
                                @Override
                                public void onBind(DialogInterface dialogInterface, CustomerServiceBinding binding) {

                                    final int radius = DimenUtils.dp2px(12);
                                    final GradientDrawable bgDrawable = DrawableUtils.createRoundRect(getResources()
                                                    .getColor(R.color.common_white),
                                            radius);
                                    binding.getRoot().setBackground(bgDrawable);
                                    // The QR image and its tip stay hidden until Glide delivers
                                    // the image, and stay hidden if the activity has gone by then.
                                    binding.ivQrCode.setVisibility(View.GONE);
                                    binding.tvQrCodeTip.setVisibility(View.GONE);
                                    Glide.with(BaseApplication.getInstance())
                                            .load(TextUtils.isEmpty(header) ? "" : header)
                                            .diskCacheStrategy(ImageOptions.CACHE_STRATEGY)
                                            .into(binding.ivHeadPortrait);
                                    Glide.with(BaseApplication.getInstance())
                                            .load(TextUtils.isEmpty(wechatQrCodeUrl) ? "" : wechatQrCodeUrl)
                                            .into(new CustomTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                                    if (!isActivityAlive()) return;
                                                    binding.ivQrCode.setVisibility(View.VISIBLE);
                                                    binding.ivQrCode.setImageDrawable(resource);
                                                    binding.tvQrCodeTip.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                                }
                                            });
                                    // An empty nickname hides the name field instead of showing
                                    // blank text.
                                    if (TextUtils.isEmpty(nickname)) {
                                        binding.tvNickname.setVisibility(View.GONE);
                                    } else {
                                        binding.tvNickname.setText(nickname);
                                        binding.tvNickname.setVisibility(View.VISIBLE);
                                    }
                                }
                            })
                            .setClickIds(R.id.iv_close, R.id.iv_qr_code)
                            .setOnDialogDismissListener(new CustomDialog.OnDialogDismissListener() {
                                @Override
                                public void onDialogDismiss(View v, DialogInterface dialog) {
                                    final int id = v.getId();
                                    if (id == R.id.iv_close) {
                                        dialog.dismiss();
                                    } else if (id == R.id.iv_qr_code) {
                                        // Tapping the QR code saves the image the view currently
                                        // shows.
                                        saveQrCodeImage(v);
                                    }
                                }
                            })
                            .create(GameWebActivity.this);
                    shareDialog.show();
                }
            }
        });
    }

    /*******
     * 保存二维码
     * @param imageView 显示二维码的控件
     *******/
    private void saveQrCodeImage(View imageView) {
        final String userInfoId = UserSession.getUserId();
        // The drawing cache is cleared and rebuilt so the bitmap matches the image now displayed.
        imageView.destroyDrawingCache();
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        final Bitmap bitmap = imageView.getDrawingCache();
        // Inserted into MediaStore first, with the user id in the title; with a null id both names
        // contain "null".
        final String insertImageUrl = MediaStore.Images.Media.insertImage(this.getContentResolver(),
                bitmap, "qrcode_" + userInfoId, "wechat customer qrcode:" + userInfoId);
        // A non-empty URI means the insert worked, and a media scan broadcast is sent for it; an
        // empty result falls back to a JPEG file.
        if (!TextUtils.isEmpty(insertImageUrl)) {
            //通知相册
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(insertImageUrl)));
            showToast("已保存二维码图片到相册");
        } else {
            //直接存文件
            final String savePath = StoragePaths.imageDir + "WechatQrcode_" + userInfoId + ".jpg";
            // Any earlier file with the same name is deleted before the bitmap is written.
            ApkUtil.deleteFile(savePath);
            boolean result = ImageUtils.saveBitmap(bitmap, savePath, Bitmap.CompressFormat.JPEG);
            if (result) {
                showToast("已保存二维码图片到:" + savePath);
            } else {
                showToast("保存失败，请重试");
            }
        }
    }
}
