/*
 * Hosts an external H5 game page in a WebView and links it to native app features. The start URL
 * comes from the launching intent and gets the common query parameters appended; it loads only
 * after the WebView is configured. Page events from the chrome client and the view client then
 * drive the title and the progress bar. Pages call native code through the object registered as
 * JZSY, whose methods log and delegate to helpers here. Results such as download progress or app
 * state go back to the page as javascript: URLs queued on one MessageHandler, which drops messages
 * once the activity is destroyed.
 */
package com.norvatro.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import account.UserSession;

import com.alipay.sdk.app.PayTask;
import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseTitleActivity;
import com.norvatro.android.common.base.UrlParams;
import com.norvatro.android.common.download.DownloadManager;
import com.norvatro.android.common.download.DownloadManager2;
import com.norvatro.android.data.entity.AppInfo;
import com.norvatro.android.data.entity.JumpInfo;
import com.norvatro.android.data.entity.ShareInfo;
import com.norvatro.android.data.entity.UserInfo;

import helper.AppInstallHelper;

import helper.AppRouter;

import mvp.BasePresenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import apputil.AppUtils;

import logging.Logger;

import downloader.DownloadTask;

import binding.ActivityWebBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import presenter.WebPresenter;

import json.GsonHelper;

import dialog.ShareDialog;

import util.FileUtils;
import util.NetworkUtil;

/**
 * 游戏外链页面。
 */
public class GameWebActivity extends BaseTitleActivity implements WebPresenter.WebCallback {

    private final static String TAG = "GameWebActivity";
    /**
     * Message codes read by MessageHandler; they only need to be distinct, and their numeric order
     * carries no meaning.
     */
    private final static int MESSAGE_SHOW_PAGE = 0;// 加载完成
    private final static int MESSAGE_PROGRESS = 1;// 页面加载中
    private final static int MESSAGE_WEB_ACTION = 3;// 执行js回调
    private final static int MESSAGE_HIDE_PROGRESS = 2; // 隐藏进度条
    private final static int MESSAGE_USE_CUSTOM = 4;// 是否隐藏标题栏
    private WebPresenter presenter2;
    private String pageUrl = ""; // 加载的外链地址
    private String pageTitle = ""; // 页面标题
    private ActivityWebBinding binding; // 主内容布局
    private MessageHandler messageHandler;
    /**
     * Compared in onBackPressed: a back press less than 2000 ms after the last in-page back
     * finishes the activity instead of going back again.
     */
    private long lastBackTime; // 上次点击的时间
    /**
     * Set by onReceivedError and cleared only by loadUrl, so one failed request makes
     * onPageFinished hide the progress bar instead of showing the page.
     */
    private boolean loadFailed; // 是否加载失败
    /**
     * Set in onDestroy; MessageHandler checks it so messages still queued afterwards never touch
     * the destroyed WebView.
     */
    private boolean destroyed; // 页面是否已经销毁
    /**
     * While true, showProgress leaves the progress bar hidden, so a page that hid the title bar
     * does not get the bar back on its next load.
     */
    private boolean titleHidden; // 是否隐藏标题

    @Override
    protected View createContentView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isTitleBarImmersive() {
        return false;
    }

    @Override
    protected void onPreCreate() {
        // Runs before the content view exists, so it only stores values. web_url becomes the start
        // URL, and an optional title is kept as pageTitle, which later wins over the title the
        // page reports.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageUrl = bundle.getString("web_url");
            if (bundle.containsKey("title")) {
                pageTitle = bundle.getString("title");
            }
            Logger.log(TAG, "mUrl is " + pageUrl);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter is kept here as well; this activity receives its callbacks through
        // WebPresenter.WebCallback.
        presenter2 = new WebPresenter(this);
        return presenter2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage();
    }

    private void initPage() {
        // Placeholder title until onReceivedTitle or the page supplies a real one.
        setTitleText("加载中");
        setBackButton(true, R.drawable.app_ic_title_close);
        setupWebView();
        // Must exist before loadUrl, which posts MESSAGE_PROGRESS through it; setupWebView must
        // also run first so the JZSY bridge and clients are in place for the first page.
        messageHandler = new MessageHandler(this);
        loadUrl(pageUrl);
    }

    private void showShareDialog(final ShareInfo shareInfo, View view) {
        // A null ShareInfo shows nothing.
        if (shareInfo != null) {
            new ShareDialog(this, shareInfo).show();
        }
    }

    private void bindShareIcon(final ShareInfo shareInfo) {
        // Rebinds the title-bar share icon each time setShareData delivers new data, so a click
        // shows the ShareInfo captured by the latest call.
        bindClick(R.id.iv_title_share, view -> showShareDialog(shareInfo, view));
    }

    /**
     * 加载WebView地址
     *
     * @param url 需要加载的地址
     */
    private void loadUrl(String url) {
        // Null or empty URLs are ignored and the current page stays. A successful call resets
        // loadFailed and stores the bare URL, without appended parameters, as pageUrl for the host
        // check in shouldOverrideUrlLoading.
        if (!TextUtils.isEmpty(url) && binding.webView != null) {
            loadFailed = false;
            pageUrl = url;
            // True when the URL has no '?' yet; UrlParams.buildQuery receives it with the common
            // parameter JSON, and its result is appended to the URL.
            boolean hasQuery = !pageUrl.contains("?");
            String report = UrlParams.buildQuery(hasQuery, UrlParams.getParamsJson());
            String realUrl = pageUrl + report;
            messageHandler.sendEmptyMessage(MESSAGE_PROGRESS);
            binding.webView.loadUrl(realUrl);
        }
    }

    /**
     * 初始化webView
     */
    private void setupWebView() {
        // 设置外链与Java调用
        binding.webView.addJavascriptInterface(new JavaWebExternal(), "JZSY");
        // Calls from pages to window.JZSY land in JavaWebExternal. The chrome client drives
        // progress and title; the view client handles page finish, errors and URL routing.
        binding.webView.setWebChromeClient(new WebChromeClientImpl());
        binding.webView.setWebViewClient(new WebViewClientImpl());
        binding.webView.setHorizontalScrollBarEnabled(false);
        // Remote debugging of page content is on only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        final WebSettings mWebSettings = binding.webView.getSettings();
        // 支持Js调用
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Appends a marker and the app version code to the default user agent so served pages can
        // tell they run inside the app.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + "|JiaoZiApp/1/" + AppUtils.getVersionCode());
        //设置支持数据库
        try {
            // Failures here are only logged, so the rest of the setup still runs.
            mWebSettings.setDatabaseEnabled(true);
            mWebSettings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        //允许加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //支持本地存储
        mWebSettings.setDomStorageEnabled(true);
        //支持缓存
        int cacheMode = NetworkUtil.isNetworkAvailable()
                ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK;
        // Cache mode is chosen once, at setup. With no network the WebView serves cached copies
        // even when stale; otherwise it uses normal HTTP caching.
        mWebSettings.setCacheMode(cacheMode);
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                mWebSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.log(TAG, "mode:" + binding.webView.getSettings().getCacheMode());
    }

    /**
     * 显示进度条
     */
    private void showProgress() {
        if (!titleHidden) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏进度条
     */
    private void hideProgress() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * 隐藏进度条并加载图片
     */
    private void hideProgressAndLoadImages() {
        hideProgress();
        // Images are already enabled in setupWebView; this turns them back on only if something
        // switched them off.
        if (binding.webView != null && !binding.webView.getSettings().getLoadsImagesAutomatically()) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    /**
     * 加QQ群
     */
    protected void joinQqGroup(String s, String s1) {
        AppUtils.joinQqGroup(s, s1);
    }

    @Override
    public void downloadErrorCallback(String hash) {
        Logger.log(TAG, "downloadErrorCallBack");
        // Wraps the hash in a call to the page's downloadErrorCallBack function and queues it;
        // startDownload2 also calls this when the network is down.
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:downloadErrorCallBack('" + hash + "')";
        messageHandler.sendMessage(msg);
    }

    /**
     * Static with a weak reference so queued or delayed messages, such as the 400 ms
     * MESSAGE_SHOW_PAGE, do not keep a finished activity alive. It is created in initPage on the
     * main thread, so each message is handled there.
     */
    static class MessageHandler extends Handler {

        WeakReference<GameWebActivity> activityRef;

        public MessageHandler(GameWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GameWebActivity activity = activityRef.get();
            // Drops the message if the activity was collected or onDestroy already ran.
            if (activity == null || activity.destroyed) {
                return;
            }
            if (msg.what == MESSAGE_USE_CUSTOM) {
                // arg1 0 hides both the title bar and the progress bar; any other value only shows
                // the title bar again and leaves the progress bar as it is.
                if (msg.arg1 == 0) {
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.titleBar.setVisibility(View.GONE);
                } else {
                    activity.titleBar.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == MESSAGE_SHOW_PAGE) {
                activity.hideProgressAndLoadImages();
            } else if (msg.what == MESSAGE_PROGRESS) {
                activity.showProgress();
            } else if (msg.what == MESSAGE_HIDE_PROGRESS) {
                activity.hideProgress();
            } else if (msg.what == MESSAGE_WEB_ACTION) {
                // obj is a javascript: URL built by one of the callback methods in this class.
                activity.binding.webView.loadUrl((String) msg.obj);
            }
        }
    }

    protected void jumpToNativePage2(String data2) {
        // Bridge calls arrive off the main thread, so routing is moved to the UI thread; bad JSON
        // or routing errors are only logged.
        runOnUiThread(() -> {
            try {
                AppRouter.jumpTo(JumpInfo.objectFromData(data2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected void onTokenInvalid2(String msg2) {
        // An empty message falls back to the app_token_invalid string. The toast always shows, but
        // logout and opening page 4 happen only while a user is logged in, so repeated calls log
        // out once.
        final String msg = TextUtils.isEmpty(msg2) ? getString(R.string.app_token_invalid) : msg2;
        runOnUiThread(() -> {
            showToast3(msg);
            if (UserSession.isLogin()) {
                UserSession.logout();
                AppRouter.openPage(4, null);
            }
        });
    }

    protected void openApp2(String packageName) {
        Logger.log(TAG, "_openApp" + packageName);
        AppUtils.openApp(this, packageName);
    }

    protected void openBrowser2(String url) {
        // Also used by shouldOverrideUrlLoading for links whose host differs from the start page.
        AppUtils.openBrowser(url);
    }

    protected void openQqChat(String uin) {
        AppUtils.openQqChat(uin, "");
    }

    protected void openUrl2(String url) {
        // The page's openUrl string goes to AppRouter unchanged.
        AppRouter.openUrl(url);
    }

    @Override
    public void onDownloadProgress(DownloadTask task) {
        // Null tasks are ignored and the page gets no update.
        if (task == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(task.getFileHash());
        appInfo.setAppId(task.getAppId());
        appInfo.setPackageName(task.getPackageName());
        String hash = task.getFileHash();
        // State is worked out fresh from the task's hash, id and package name through
        // getAppDownloadState, the same rules getAppState2 uses.
        int state = getAppDownloadState(appInfo);
        long totalSize = task.getTotalSize();
        long readSize = task.getReadSize();
        int speed = task.getSpeedInfo().getSpeed();
        int progress = DownloadManager.getProgress(task);
        long leftSize = totalSize - readSize;
        // Remaining bytes divided by speed times 1024, truncated. Example: 2,048,000 bytes left at
        // speed 100 gives 2048000 / 102400 = 20. Speed 0 reports -1 instead of dividing by zero.
        long leftTime = (speed == 0) ? -1L : (long) ((double) leftSize / (speed * 1024));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("fileHash", hash);
            jSONObject.put("state", state);
            jSONObject.put("fileSize", totalSize);
            jSONObject.put("readSize", readSize);
            // progress, speed and leftTime are sent as strings, while fileSize and readSize stay
            // numeric.
            jSONObject.put("progress", String.valueOf(progress));
            jSONObject.put("speed", String.valueOf(speed));
            jSONObject.put("leftTime", String.valueOf(leftTime));
            String paramString = jSONObject.toString();
            Logger.log(TAG, "progressChangeCallBack. jsonStr=" + paramString);
            Message localMessage = new Message();
            // 3 is MESSAGE_WEB_ACTION.
            localMessage.what = 3;
            localMessage.obj = "javascript:progressChangeCallBack('" + paramString + "')";
            messageHandler.sendMessage(localMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed priority and the first match wins: downloaded 3, downloading 4, paused
     * 5, installing 6, installed 2, local file present 1, else 0. An installed app whose download
     * is also marked downloaded reports 3, not 2. A null AppInfo or empty hash gives 0.
     */
    private int getAppDownloadState(AppInfo localAppInfo) {
        int state = 0;
        if ((localAppInfo != null) && (!TextUtils.isEmpty(localAppInfo.getFileHash()))) {
            String fileHash = localAppInfo.getFileHash();
            String pkgName = localAppInfo.getPackageName();
            boolean isInstalled = AppUtils.isInstalled(pkgName);
            boolean hasLocalFile = DownloadManager.hasLocalFile(fileHash);
            boolean isDownloaded = DownloadManager2.isDownloaded(fileHash);
            boolean isPaused = DownloadManager.isDownloadPaused(fileHash);
            // Queried only when the download is not already complete. Otherwise it stays false,
            // which cannot change the result because 3 is checked first.
            boolean isDownloading = false;
            if (!isDownloaded) {
                isDownloading = DownloadManager2.isDownloading(fileHash);
            }
            if (isDownloaded) {
                state = 3;
            } else if (isDownloading) {
                state = 4;
            } else if (isPaused) {
                state = 5;
            } else if (AppInstallHelper.getInstance().isInstalling(pkgName)) {
                state = 6;
            } else if (isInstalled) {
                state = 2;
            } else if (hasLocalFile) {
                state = 1;
            }
        }
        return state;
    }

    protected void setScreenMode2(int screenRotation) {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // 1 selects sensor landscape, 2 follows the sensor in any orientation, and every other
        // value, 0 included, locks portrait.
        if (screenRotation == 1) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else if (screenRotation == 2) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        }
        setRequestedOrientation(orientation);
    }

    protected void setShareData2(String data) {
        // Parsing runs on the calling bridge thread; only the icon binding is posted to the
        // main-thread handler. Empty data or a parse error leaves the icon's current binding in
        // place.
        if (!TextUtils.isEmpty(data)) {
            try {
                final ShareInfo shareInfo = ShareInfo.objectFromData(data);
                messageHandler.post(() -> bindShareIcon(shareInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void setPageTitle(String title) {
        // pageTitle is set at once so later onReceivedTitle calls keep this title; the title bar
        // itself is updated on the UI thread.
        pageTitle = title;
        runOnUiThread(() -> setTitleText(title));
    }

    protected void share2(String data) {
        // Unlike setShareData2, this shows the dialog immediately instead of binding it to the
        // icon; parse errors are only logged.
        if (!TextUtils.isEmpty(data)) {
            try {
                ShareInfo shareInfo = ShareInfo.objectFromData(data);
                runOnUiThread(() -> new ShareDialog(this, shareInfo).show());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    protected void showTitle2(int isNav) {
        // titleHidden is set right away so showProgress respects it even before the queued message
        // hides the bar; 0 hides, any other value shows.
        titleHidden = isNav == 0;
        Message msg = new Message();
        msg.what = MESSAGE_USE_CUSTOM;
        msg.arg1 = isNav;
        messageHandler.sendMessage(msg);
    }

    protected void showToast4(String msg) {
        showToast3(msg);
    }

    protected int startDownload2(String jsonInfo) {
        // Returns 1 whenever the JSON parses, even offline, when the page gets
        // downloadErrorCallBack instead of a started download. fileSize and versionCode use
        // getLong and getInt, so a missing or non-numeric value throws and returns 0; the other
        // fields default to empty strings.
        try {
            JSONObject jobject = new JSONObject(jsonInfo);
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(jobject.optString("appId"));
            appInfo.setAppName(jobject.optString("appName"));
            appInfo.setPackageName(jobject.optString("packageName"));
            appInfo.setFileHash(jobject.optString("fileHash"));
            appInfo.setDownloadUrl(jobject.optString("downloadUrl"));
            appInfo.setSize(jobject.getLong("fileSize"));
            appInfo.setVersionName(jobject.optString("versionName"));
            appInfo.setVersionCode(jobject.getInt("versionCode"));
            appInfo.setIcon(jobject.optString("iconUrl"));
            if (NetworkUtil.isNetworkAvailable()) {
                DownloadManager.startDownload(appInfo);
            } else {
                downloadErrorCallback(appInfo.getFileHash());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 1;
    }

    protected void stopDownload2(String hash) {
        // Stops by hash only; no callback to the page is sent from here.
        DownloadManager.stopDownload(hash);
    }

    class WebChromeClientImpl extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.log(TAG, "newProgress:" + newProgress);
            // newProgress runs from 0 to 100 and is copied straight to the bar; the bar's
            // visibility is handled separately through MessageHandler.
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log(TAG, "[onReceivedTitle]title:" + title);
            // With no preset title, the page is asked for document.title through the bridge;
            // titleCallback then stores it, so later titles take the else branch. With a preset
            // title, the page's own title is ignored.
            if (TextUtils.isEmpty(pageTitle)) {
                view.loadUrl("javascript:window.JZSY.titleCallback(document.title);");
            } else {
                setTitleText(pageTitle);
            }
        }
    }

    /**
     * Like the other presenter callbacks below, this hands the page a javascript: call with the
     * argument inside single quotes, queued on MessageHandler.
     */
    @Override
    public void uninstallAppCallBack2(String pn) {
        Logger.log(TAG, "uninstallAppCallBack");
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:uninstallAppCallBack('" + pn + "')";
        messageHandler.sendMessage(msg);
    }

    @Override
    public void invokeLoginCallBack2(String data) {
        Logger.log(TAG, "invokeLoginCallBack");
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:invokeLoginCallBack('" + data + "')";
        messageHandler.sendMessage(msg);
    }

    @Override
    public void installAppCallBack2(String pn) {
        Logger.log(TAG, "installAppCallBack");
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:installAppCallBack('" + pn + "')";
        messageHandler.sendMessage(msg);
    }

    @Override
    public void deleteDownloadCallBack2(String hash) {
        Logger.log(TAG, "deleteDownloadCallBack. hash=" + hash);
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:deleteDownloadCallBack('" + hash + "')";
        messageHandler.sendMessage(msg);//传数据指令，加载新的url
    }

    /**
     * Sends the JSON array built by getAppState2 to the page's getAppStateCallBack in one call.
     */
    public void notifyAppState(String appStatus) {
        Logger.log(TAG, "getAppStateCallBack. jsonAppList=" + appStatus);
        Message msg = new Message();
        msg.what = MESSAGE_WEB_ACTION;
        msg.obj = "javascript:getAppStateCallBack('" + appStatus + "')";
        messageHandler.sendMessage(msg);//传数据指令，加载新的url
    }

    class WebViewClientImpl extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log(TAG, "Loaded Url is " + view.getUrl());
            // Shows the page 400 ms after finishing when no error was reported since the last
            // loadUrl; after an error, or with an empty URL, only the progress bar is hidden.
            if (!loadFailed && !TextUtils.isEmpty(url)) {
                messageHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_PAGE, 400);
            } else {
                messageHandler.sendEmptyMessage(MESSAGE_HIDE_PROGRESS);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only marks the failure; onPageFinished reads it when the load ends.
            loadFailed = true;
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
            Logger.log(TAG, "shouldOverrideUrlLoading url is " + url);
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Payment pages on this host are reloaded in the WebView with a fixed Referer header
            // added.
            if (url.contains("https://wx.tenpay.com")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "http://h5.webgame.example");
                // Returning true keeps the WebView from also loading the URL without the header.
                webView.loadUrl(url, extraHeaders);
                return true;
            }
            // Lowercased only for the scheme test; the later branches still use the original url,
            // so the weixin and alipay checks are case-sensitive.
            String localUrl = url.toLowerCase();
            final boolean intercept = localUrl.startsWith("http") || localUrl.startsWith("https");
            if (intercept) {
                PayTask alipay = new PayTask(GameWebActivity.this);
                // The payment SDK sees every http or https link first; when it takes the URL over,
                // the page closes 500 ms later.
                boolean aliPayInterceptorWithUrl = alipay.payInterceptorWithUrl(url, true, null);
                if (!aliPayInterceptorWithUrl) {
                    String host = Uri.parse(url).getHost();
                    // Only links on the same host as pageUrl stay in the WebView, where the JZSY
                    // bridge is reachable; other hosts open in the external browser. A null host
                    // on either side also sends the link to the browser.
                    if (host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost())) {
                        webView.loadUrl(url);
                    } else {
                        openBrowser2(url); // other sites get no bridge
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            closePage();
                        }
                    }, 500);
                }
                return true;
            }
            // Hands the weixin pay scheme to the system and closes this page 50 ms later. If no
            // app can take it, startActivity throws and a toast is shown instead, leaving the page
            // open.
            if (url.startsWith("weixin://wap/pay?")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            closePage();
                        }
                    }, 50);
                } catch (Exception e) {
                    showToast3("未检测到微信客户端，请安装后重试。");
                }
                return true;
            }
            // Both alipays: and other alipay-prefixed schemes go to the system too, but here the
            // page stays open.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {
                    showToast3("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            }
            // Any other scheme is offered to the system. If nothing handles it, the error is only
            // logged and the WebView still does not load it.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * Registered as JZSY, so pages call these methods as window.JZSY.name(...). WebView invokes
     * them on its own background thread, which is why the helpers they reach move UI work onto the
     * main thread.
     */
    public class JavaWebExternal {

        /**
         * 获取设备信息给h5
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.log(TAG, "getDeviceInfo");
            return getDeviceInfo2();
        }

        /**
         * 打开外部链接
         */
        @JavascriptInterface
        public void openBrowser(final String url) {
            Logger.log(TAG, "openBrowser");
            openBrowser2(url);
        }

        /**
         * 统一跳转
         */
        @JavascriptInterface
        public void openUrl(final String params) {
            Logger.log(TAG, "openUrl");
            openUrl2(params);
        }

        /**
         * 打开本地应用，参数为程序包名
         */
        @JavascriptInterface
        public void openApp(String packageName) {
            Logger.log(TAG, "openApp");
            openApp2(packageName);
        }

        /**
         * 通用跳转，跳转到APP的原生界面
         */
        @JavascriptInterface
        public void jumpToNativePage(final String data) {
            Logger.log(TAG, "jumpToNativePage");
            jumpToNativePage2(data);
        }

        /**
         * 隐藏标题--是否开启(0隐藏，1不隐藏)
         */
        @JavascriptInterface
        public void showTitle(int isNav) {
            Logger.log(TAG, "setIsNav");
            showTitle2(isNav);
        }

        /**
         * 关闭当前页面，及WebView
         */
        @JavascriptInterface
        public void finish() {
            // Because this method is itself named finish, it goes through closePage to reach the
            // activity's finish.
            Logger.log(TAG, "finish");
            closePage();
        }

        /**
         * 设置页面是否全屏显示
         */
        @JavascriptInterface
        public void setFullScreen(boolean hideBar) {
            Logger.log(TAG, "setFullScreen");
            setFullScreenMode(hideBar);
        }

        /**
         * 设置界面是否常亮
         */
        @JavascriptInterface
        public void setKeepScreenOn(boolean keep) {
            Logger.log(TAG, "setKeepScreenOn");
            setKeepScreenOn2(keep);
        }

        /**
         * 设置页面旋转模式
         */
        @JavascriptInterface
        public void setScreenMode(int rotation) {
            Logger.log(TAG, "setScreenMode");
            setScreenMode2(rotation);
        }

        /**
         * 禁止截屏
         */
        @JavascriptInterface
        public void disableScreenshot() {
            Logger.log(TAG, "disableScreenshot");
            disableScreenshot2();
        }

        /**
         * 允许截屏
         */
        @JavascriptInterface
        public void allowScreenshot() {
            Logger.log(TAG, "allowScreenshot");
            allowScreenshot2();
        }

        /**
         * 调起登录
         */
        @JavascriptInterface
        public void invokeLogin() {
            Logger.log(TAG, "invokeLogin");
            invokeLogin2();
        }

        /**
         * 获取用户信息，未登录返回空字符串
         */
        @JavascriptInterface
        public String getUserInfo() {
            Logger.log(TAG, "getUserInfo");
            return getUserInfo2();
        }

        /**
         * 获取网络状态
         */
        @JavascriptInterface
        public int getNetType() {
            Logger.log(TAG, "getNetType");
            return getNetType2();
        }

        /**
         * 设置状态栏颜色
         */
        @JavascriptInterface
        public void setStatusBarColor(int color) {
            Logger.log(TAG, "setStatusBarColor");
            setStatusBarColor2(color);
        }

        /**
         * 设置状态栏前景色
         */
        @JavascriptInterface
        public void setStatusBarDarkFont(boolean darkFont) {
            Logger.log(TAG, "setStatusBarDarkFont");
            setStatusBarDarkFont2(darkFont);
        }

        /**
         * 获取状态栏高度
         */
        @JavascriptInterface
        public int getStatusBarHeight() {
            Logger.log(TAG, "getStatusBarHeight");
            return getStatusBarHeight2();
        }

        /**
         * 打开qq群聊页面，key为腾讯平台的标识
         */
        @JavascriptInterface
        public void joinQQGroup(String key, String hintText) {
            Logger.log(TAG, "joinQQGroup");
            joinQqGroup(key, hintText);
        }

        /**
         * 打开qq聊天窗口
         */
        @JavascriptInterface
        public void openQQChat(String qq) {
            Logger.log(TAG, "openQQChat");
            openQqChat(qq);
        }

        /**
         * 复制文字
         */
        @JavascriptInterface
        public void copyText(String text) {
            Logger.log(TAG, "copyText");
            copyText2(text);
        }

        /**
         * 拨打电话
         */
        @JavascriptInterface
        public void callPhone(String phone) {
            Logger.log(TAG, "callPhone");
            callPhone2(phone);
        }

        /**
         * 显示toast提示
         */
        @JavascriptInterface
        public void showToast(String msg) {
            Logger.log(TAG, "showToast");
            showToast4(msg);
        }

        /**
         * 返回上一页
         */
        @JavascriptInterface
        public void goBack() {
            Logger.log(TAG, "goBack");
            goBack2();
        }

        /**
         * 获取请求参数
         */
        @JavascriptInterface
        public String getCommonParam() {
            Logger.log(TAG, "getCommonParam");
            return getCommonParams();
        }

        /**
         * 安装APP，参数为fileHash
         *
         * @return 1：安装包不存在，开始下载；2：安装包损坏，重新下载；0：开始安装
         */
        @JavascriptInterface
        public int installApp(String fileHash) {
            Logger.log(TAG, "installApp");
            return installApp2(fileHash);
        }

        /**
         * 下载APP
         *
         * @return 是否成功开始下载： 1-开始下载，0-失败
         */
        @JavascriptInterface
        public int startDownload(String jsonInfo) {
            Logger.log(TAG, "startDownload");
            return startDownload2(jsonInfo);
        }

        /**
         * 停止下载，参数为fileHash
         */
        @JavascriptInterface
        public void stopDownload(String fileHash) {
            Logger.log(TAG, "stopDownload");
            stopDownload2(fileHash);
        }

        /**
         * 获取app下载状态。数据格式：[{"appId":"1","fileHash":"2","packageName":"jz.e12"}]
         */
        @JavascriptInterface
        public void getAppState(String jsonAppList) {
            // Returns nothing directly; the result reaches the page through a queued
            // getAppStateCallBack call.
            Logger.log(TAG, "initAppState");
            getAppState2(jsonAppList);
        }

        /**
         * 删除本地安装包
         */
        @JavascriptInterface
        public void deleteDownload(String fileHash) {
            Logger.log(TAG, "deleteDownload");
            deleteDownload2(fileHash);
        }

        /**
         * 设置标题栏分享按钮的分享数据
         */
        @JavascriptInterface
        public void setShareData(String data) {
            Logger.log(TAG, "setShareData");
            setShareData2(data);
        }

        /**
         * 分享
         *
         * @param shareDataJson 要分享的数据，json格式
         */
        @JavascriptInterface
        public void share(String shareDataJson) {
            Logger.log(TAG, "share");
            share2(shareDataJson);
        }

        /**
         * 设置标题
         */
        @JavascriptInterface
        public void setTitle(String title) {
            Logger.log(TAG, "setTitle");
            setPageTitle(title);
        }

        /**
         * 页面标题回调
         */
        @JavascriptInterface
        public void titleCallback(String title) {
            Logger.log(TAG, "titleCallback->title:" + title);
            // Only the first reported title is kept, and an empty one becomes "详情". this.setTitle
            // is the bridge's own setTitle, which goes through setPageTitle to the UI thread.
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = TextUtils.isEmpty(title) ? "详情" : title;
                this.setTitle(pageTitle);
            }
        }

        @JavascriptInterface
        public void onTokenInvalid(String msg) {
            Logger.log(TAG, "onTokenInvalid");
            onTokenInvalid2(msg);
        }
    }

    /**
     * 关闭当前页面，即关闭WebView
     */
    protected void closePage() {
        finish();
    }

    /**
     * 获取本地App的状态，json数据格式如下：[{"appId": "1", "fileHash": "2", "packageName": "jz.el2"}]
     * 回传字段："appId"  "fileHash"   "packageName" "state" "versionCode"  "progress" "speed" "firstInstallTime"  "downloadTime"
     * "fileSize" "readSize"
     *
     * @param jsonAppList json格式数据，具体数据格式见上
     */
    protected void getAppState2(final String jsonAppList) {
        // Each input entry yields one output object with the same appId, fileHash and packageName
        // plus the fields listed above. An empty array sends no reply at all. Any exception, such
        // as malformed JSON or a non-numeric task version code, drops the whole reply.
        try {
            JSONArray jSONArray1 = new JSONArray(jsonAppList);
            if (jSONArray1.length() > 0) {
                JSONArray jSONArray2 = new JSONArray();
                for (int i = 0; i < jSONArray1.length(); i++) {
                    JSONObject jSONObject1 = jSONArray1.getJSONObject(i);
                    String appId = jSONObject1.optString("appId");
                    String hash = jSONObject1.optString("fileHash");
                    String packageName = jSONObject1.optString("packageName");
                    String progress = "";
                    String speed = "";
                    AppInfo localAppInfo = new AppInfo();
                    localAppInfo.setAppId(appId);
                    localAppInfo.setFileHash(hash);
                    localAppInfo.setPackageName(packageName);
                    int state = getAppDownloadState(localAppInfo);
                    // States 3 and 5 carry progress from the task. Only state 3 also carries
                    // speed, with the KB/s suffix stripped so the page receives a bare number.
                    if ((state == 3) || (state == 5)) {
                        DownloadTask downloadInfo = DownloadManager2.getTask(hash);
                        progress = String.valueOf(DownloadManager.getProgress(downloadInfo));
                        if (state == 3) {
                            speed = String.valueOf(DownloadManager.getSpeedText(downloadInfo)).replace("KB/s", "");
                        }
                    }
                    // -1 marks an unknown version code; it stays so when the state is 0 or no task
                    // exists for the hash.
                    int versionCode = -1;
                    long downloadTime = 0L;
                    long fileSize = 0L;
                    long readSize = 0L;
                    if (state != 0) {
                        DownloadTask downloadInfo = DownloadManager2.getTask(hash);
                        if (downloadInfo != null) {
                            if (downloadInfo.getVersionCode() != null) {
                                versionCode = Integer.parseInt(downloadInfo.getVersionCode());
                            }
                            // Download time is reported only for states 1 and 2.
                            if ((state == 1) || (state == 2)) {
                                downloadTime = downloadInfo.getSpeedInfo().getDownloadTime();
                            }
                            fileSize = downloadInfo.getTotalSize();
                            readSize = downloadInfo.getReadSize();
                        }
                    }
                    long firstInstallTime = 0L;
                    // For installed apps, the installed package's version code replaces the
                    // task's, and the first install time is added.
                    if (state == 2) {
                        PackageInfo packageInfo = AppUtils.getPackageInfo(this, packageName);
                        if (packageInfo != null) {
                            firstInstallTime = packageInfo.firstInstallTime;
                            versionCode = packageInfo.versionCode;
                        }
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("appId", appId);
                    jSONObject2.put("fileHash", hash);
                    jSONObject2.put("packageName", packageName);
                    jSONObject2.put("state", state);
                    jSONObject2.put("versionCode", versionCode);
                    jSONObject2.put("progress", progress);
                    jSONObject2.put("speed", speed);
                    jSONObject2.put("firstInstallTime", firstInstallTime);
                    jSONObject2.put("downloadTime", downloadTime);
                    jSONObject2.put("fileSize", fileSize);
                    jSONObject2.put("readSize", readSize);
                    jSONArray2.put(jSONObject2);
                }
                // One callback carries the results for all entries, in input order.
                notifyAppState(jSONArray2.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取公共请求参数
     */
    protected String getCommonParams() {
        try {
            // Returns the common parameter JSON passed through JSONObject, or an empty string when
            // it fails to parse.
            return new JSONObject(UrlParams.getParamsJson()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 未登录时调起登录
     */
    protected void invokeLogin2() {
        // Does nothing when a user is already logged in.
        if (!UserSession.isLogin()) {
            AppRouter.openLogin();
        }
    }

    /**
     * 安装应用
     *
     * @param diff fileHash
     * @return 1：安装包不存在，开始下载；2：安装包损坏，重新下载；0：开始安装
     */
    protected int installApp2(String diff) {
        Logger.log(TAG, "_installApp" + diff);
        DownloadTask downloadInfo = DownloadManager2.getTask(diff);
        String path = DownloadManager.getFilePath(downloadInfo);
        String apkPath = DownloadManager.getApkPath(path);
        // With no apk at the path derived from the task, the download restarts and 1 is returned.
        // An apk that exists but cannot be read as an archive is deleted and downloaded again,
        // giving 2. Only a readable apk goes to AppInstallHelper and gives 0.
        if (!FileUtils.exists(apkPath)) {
            DownloadManager.startDownloadTask(diff);
            return 1;// 开始下载
        }
        if (AppUtils.getArchiveInfo(this, apkPath) == null) {
            FileUtils.delete(apkPath);
            DownloadManager.startDownloadTask(diff);
            return 2;// 文件损坏
        }
        AppInstallHelper.getInstance().install(apkPath);
        return 0;// 开始安装
    }

    /**
     * 获取状态栏高度
     */
    protected int getStatusBarHeight2() {
        return com.gyf.immersionbar.ImmersionBar.z(this);
    }

    /**
     * 获取设备的基础数据
     *
     * @return 设备基础数据, json格式
     */
    protected String getDeviceInfo2() {
        try {
            JSONObject jsonObject = new JSONObject();
            // platform is fixed at 1 and the other values come from AppUtils; if building the JSON
            // fails, an empty string is returned.
            jsonObject.put("platform", 1);
            jsonObject.put("mid", AppUtils.getMid());
            jsonObject.put("imei", AppUtils.getImei());
            jsonObject.put("mac", AppUtils.getMac());
            jsonObject.put("model", AppUtils.getModel());
            jsonObject.put("osvc", AppUtils.getOsVersionCode());
            jsonObject.put("osvn", AppUtils.getOsVersionName());
            jsonObject.put("dm", AppUtils.getDeviceMaker());
            jsonObject.put("vc", AppUtils.getVersionCode());
            jsonObject.put("vn", AppUtils.getVersionName());
            jsonObject.put("chl", AppUtils.getChannel());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取网络类型：0-网络不可用，1-wifi，2-2G，3-3G，4-4G
     *
     * @return 网络类别
     */
    protected int getNetType2() {
        String networkType = NetworkUtil.getNetworkType();
        // Anything other than the four known strings, or an empty value, maps to 0; for example
        // "5G" would also report 0.
        if (!TextUtils.isEmpty(networkType)) {
            if ("wifi".equals(networkType)) {
                return 1;
            } else if ("2G".equals(networkType)) {
                return 2;
            } else if ("3G".equals(networkType)) {
                return 3;
            } else if ("4G".equals(networkType)) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarColor2(final int resId) {
        runOnUiThread(() -> com.gyf.immersionbar.ImmersionBar.with(GameWebActivity.this).h0(resId).F());
    }

    /**
     * 设置状态栏前景色
     */
    private void setStatusBarDarkFont2(final boolean black) {
        runOnUiThread(() -> com.gyf.immersionbar.ImmersionBar.with(GameWebActivity.this).i0(black).F());
    }

    /**
     * 允许截屏
     */
    private void allowScreenshot2() {
        // Clearing FLAG_SECURE lets screenshots and screen recording capture this window again.
        runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE));
    }

    /**
     * 禁止截屏
     */
    private void disableScreenshot2() {
        // FLAG_SECURE keeps screenshots and screen recording from capturing this window.
        runOnUiThread(() -> getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE));
    }

    private void setKeepScreenOn2(final boolean keep) {
        runOnUiThread(() -> {
            // FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible.
            if (keep) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    /**
     * 设置页面是否全屏显示
     */
    private void setFullScreenMode(final boolean fullScreen) {
        runOnUiThread(() -> {
            com.gyf.immersionbar.ImmersionBar immersionBar;
            // true hides the system bars; false shows them again.
            if (fullScreen) {
                // 隐藏系统栏
                immersionBar = com.gyf.immersionbar.ImmersionBar.with(GameWebActivity.this)
                        .hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_BAR);
            } else {
                // 显示系统栏
                immersionBar = com.gyf.immersionbar.ImmersionBar.with(GameWebActivity.this)
                        .hideBar(com.gyf.immersionbar.BarHide.FLAG_SHOW_BAR)
                        .g0(R.color.common_c1);
            }
            immersionBar.j(!fullScreen).F();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyed is set before the WebView is torn down so handler messages arriving later are
        // dropped; loading is stopped and child views removed before destroy.
        destroyed = true;
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.stopLoading();
            binding.webView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back in page history unless the last in-page back was under 2000 ms ago. Example:
        // with history, two presses 1 s apart go back once and then finish; with no history, the
        // first press finishes.
        if (binding.webView.canGoBack() && System.currentTimeMillis() - lastBackTime > 2000L) {
            lastBackTime = System.currentTimeMillis();
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 删除本地安装包
     *
     * @param fileHash 下载安装包的hash
     */
    protected void deleteDownload2(String fileHash) {
        DownloadTask downloadInfo = DownloadManager2.getTask(fileHash);
        // An unknown hash is ignored.
        if (downloadInfo != null) {
            DownloadManager.deleteDownload(downloadInfo, true);
        }
    }

    /**
     * 复制文字
     */
    protected void copyText2(String text) {
        AppUtils.copyText(text);
    }

    /**
     * 调起打电话界面
     */
    protected void callPhone2(final String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in. Empty numbers are
            // ignored, and a missing dialer is only logged.
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void goBack2() {
        runOnUiThread(() -> {
            // Unlike onBackPressed, this never finishes the activity; with no history it does
            // nothing.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        });
    }

    /**
     * 获取已登录用户的信息，未登录返回空字符串
     */
    protected String getUserInfo2() {
        // Returns the user serialised with Gson, or an empty string when logged out, when no user
        // info is stored, or when serialisation throws.
        if (UserSession.isLogin()) {
            try {
                UserInfo userInfo = UserSession.getUserInfo();
                return userInfo != null ? new GsonHelper().toJson(userInfo) : "";
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }
}
