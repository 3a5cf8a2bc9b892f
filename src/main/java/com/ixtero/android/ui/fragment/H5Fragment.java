/*
 * Hosts a WebView that loads a URL passed as a fragment argument, with common request parameters
 * appended, and lets page JavaScript reach native user-session, login, toast, navigation and
 * browser actions. createContentView builds the WebView, readArguments copies the URL argument
 * into url, and onViewCreated runs initWebView, which configures settings and clients, creates the
 * handler and starts the first load. Link clicks on the same host as url stay in the WebView,
 * while other http links open externally. When a page finishes, the client posts message 0 to a
 * weakly held handler that re-enables automatic image loading unless the fragment is already
 * destroyed.
 */
package com.ixtero.android.ui.fragment;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.UserSession;
import app.dialog.JumpHelper;
import app.presenter.LoginStatePresenter;
import app.callback.BackPressable;

import com.ixtero.android.common.base.ApiRequest;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.data.entity.UserInfo;

import java.lang.ref.WeakReference;

import app.base.BaseFragment;
import log.LogUtil;
import json.JsonHelper;
import utils.NetworkUtils;
import util.ToastUtils;
import util.DimenUtils;

public class H5Fragment extends BaseFragment<LoginStatePresenter> implements LoginStatePresenter.LoginStateView, BackPressable  {
    /**
     * Created by createContentView and null when neither a context nor an activity was available;
     * initWebView, loadPageUrl, onBackPressed and onDestroy check it for null.
     */
    WebView webView;

    /**
     * Base page address without the common query parameters; isSameHost also uses it as the
     * reference host for link decisions.
     */
    String url;
    /**
     * Time in milliseconds of the last back press that moved the WebView back; it limits back
     * navigation to one step per 2000 ms.
     */
    long lastBackPressTime;
    Handler handler;
    /**
     * Set in onDestroy so the handler ignores messages that arrive after teardown.
     */
    boolean destroyed;
    /**
     * Cleared before each load and set when the WebView reports an error.
     */
    boolean loadFailed;


    /**
     * Returning true from the long-click listener consumes long presses, so the WebView shows no
     * selection or context menu. The handler is created before loadPageUrl because onPageFinished
     * sends to it.
     */
    private void initWebView() {
        if(webView == null) {
            return;
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        configureWebView();
        handler = new WeakRefHandler(this);
        loadPageUrl();
    }
    private void loadPageUrl(){
        // Does nothing when url is empty or the view was never created, so a setUrl before
        // onViewCreated only stores the value and initWebView loads it later.
        if(!TextUtils.isEmpty(url) && webView != null) {
            loadFailed = false;

            boolean hasNoRequest = !url.contains("?");
            String params = ApiRequest.buildQuery(hasNoRequest, ApiRequest.buildCommonParams());
            String loadUrl = url + params;

            webView.loadUrl(loadUrl);
        }
    }
    /**
     * The URL travels under the EXTRA_WEB_URL key, which readArguments reads back.
     */
    public static H5Fragment newInstance(String url) {
        H5Fragment fragment = new H5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_WEB_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void configureWebView() {
        // Exposes a JavaWebExternal instance to page scripts as the global object JZSY.
        webView.addJavascriptInterface(new JavaWebExternal(), "JZSY");

        webView.setWebChromeClient(new LoggingWebChromeClient());
        webView.setWebViewClient(new LoggingWebViewClient());
        webView.setHorizontalScrollBarEnabled(false);
        // Remote WebView debugging is on only when the application's flags mark it debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Extends the default user agent to the form default|marker/1/versionCode, with the
        // version code taken from DimenUtils.getVersionCode().
        settings.setUserAgentString(String.format("%s|%s/1/%s",
                settings.getUserAgentString(),
                "JiaoZiApp",
                DimenUtils.getVersionCode()));

        // A failure in database setup is only printed, so the remaining settings still apply; the
        // database path is set only while a context is attached.
        try{
            settings.setDatabaseEnabled(true);
            if(getContext() != null) {
                settings.setDatabasePath(getContext().getDir("database", 0).getAbsolutePath());
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        int apiLevel = Build.VERSION.SDK_INT;
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);

        /*设置缓存使用模式*/
        boolean connected = NetworkUtils.isConnected();
        // Online, normal cache rules apply; offline, cached copies are used even when stale, and
        // the network is tried only on a cache miss.
        if (connected) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // setSafeBrowsingEnabled exists from API 26, so older devices skip the call.
        if(apiLevel >= 26) {
            try{
                //禁止safebrowsing
                settings.setSafeBrowsingEnabled(false);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }

        LogUtil.log(String.format("[%s]mode:%s", "H5Fragment", webView.getSettings().getCacheMode()));
    }

    /**
     * Runs from the handler after each page finishes and turns automatic image loading back on
     * only if it is off. webView is non-null here because the handler exists only after
     * initWebView's null check.
     */
    private void ensureImagesLoaded(){
        if(!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    /**
     * Replaces the base URL and reloads at once if the WebView exists; isSameHost then judges
     * links against the new host.
     */
    public void setUrl(String url) {
        this.url = url;
        loadPageUrl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initWebView();
    }



    @Override
    protected View createContentView() {
        // Prefers getContext and falls back to the activity; when neither exists it returns null
        // and webView stays null, which makes initWebView a no-op.
        if(getContext() != null) {
            return webView = new WebView(getContext());
        }
        if(getActivity() != null) {
            return webView = new WebView(getActivity());
        }
        return null;
    }

    /**
     * Returns true only when the WebView has history and more than 2000 ms have passed since the
     * last handled press. For example, presses at t=0 and t=1500 ms give one goBack, and the
     * second call returns false so the caller handles it.
     */
    @Override
    public boolean onBackPressed() {
        if(webView != null) {
            if (webView.canGoBack()) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    webView.goBack();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroyed is set before the WebView is torn down, so a finish message still queued is
        // dropped; stopLoading halts any in-flight load before destroy.
        destroyed = true;

        if(webView != null) {

            webView.removeAllViews();
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("EXTRA_WEB_URL");
            LogUtil.log(String.format("[%s]url:%s", "H5Fragment", url));
        }
    }


    /**
     * Returns the current user as JSON, or an empty string when logged out, when no user is
     * stored, or when serialization throws.
     */
    protected String getUserInfoJson() {
        String json = "";
        if(UserSession.isLoggedIn()) {
            try {
                UserInfo userInfo = UserSession.getUser();
                if (userInfo != null) {
                    json = new JsonHelper().toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return json;
    }
    /**
     * Only prompts for login when no user is logged in.
     */
    protected void loginIfNeeded(){
        if(!UserSession.isLoggedIn()) {
            JumpHelper.promptLogin();
        }
    }
    protected void showToast4(String param) {
        ToastUtils.show(param);
    }
    protected void jumpToNativePage3(String param){
        // Builds a JumpInfo from the raw string the page passed and hands it to JumpHelper for
        // native navigation.
        JumpInfo jumpInfo = JumpInfo.objectFromData(param);
        JumpHelper.dispatchJumpSimple(jumpInfo);
    }
    protected void openBrowser3(String param) {
        DimenUtils.openBrowser(param);
    }

    /**
     * Compares hosts case-insensitively against the base url; returns false when url is empty or
     * has no host. For example, hosts "m.example.com" and "M.example.com" match.
     */
    private boolean isSameHost(String target) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }


    class LoggingWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.log(String.format("[%s]onPageFinished->url:%s", "H5Fragment", view.getUrl()));
            // Message 0 is the only code WeakRefHandler acts on.
            handler.sendEmptyMessage(0);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.log(String.format("[%s]onReceivedError", "H5Fragment"));
            // Marks the load as failed until the next loadPageUrl clears it.
            loadFailed = true;
        }

        /**
         * Only links whose lowercase form starts with "http" are taken over, and that test covers
         * https too: same-host links reload in this WebView without the common parameters, others
         * go to the external browser, and both return true. Any other scheme returns false so the
         * WebView handles it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.log(String.format("[%s]shouldOverrideUrlLoading->url:%s", "H5Fragment", url));
            if (!TextUtils.isEmpty(url) && (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https"))) {
                if (isSameHost(url)) {
                    view.loadUrl(url);
                } else {
                    openBrowser3(url);
                }
                return true;
            }
            return false;
        }
    }
    /**
     * Only logs progress and titles and does not change page behavior.
     */
    class LoggingWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtil.log(String.format("[%s]onProgressChanged->newProgress:%s", "H5Fragment", newProgress));
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtil.log(String.format("[%s]onReceivedTitle->title:%s", "H5Fragment", title));
        }
    }
    /**
     * Each method can be called from page JavaScript through the JZSY object; it logs the call and
     * delegates to a protected fragment helper, so subclasses can override the behavior. WebView
     * invokes these methods on a background thread, not the main thread.
     */
    public class JavaWebExternal {

        @JavascriptInterface
        public String getUserInfo () {
            LogUtil.log(String.format("[%s]invokeByJs->getUserInfo", "H5Fragment"));
            return getUserInfoJson();
        }

        @JavascriptInterface
        public void invokeLogin () {
            LogUtil.log(String.format("[%s]invokeByJs->invokeLogin", "H5Fragment"));
            loginIfNeeded();
        }

        @JavascriptInterface
        public void showToast (final String param) {
            LogUtil.log(String.format("[%s]invokeByJs->showToast->param:%s", "H5Fragment", param));
            showToast4(param);
        }

        @JavascriptInterface
        public void jumpToNativePage (final String param) {
            LogUtil.log(String.format("[%s]invokeByJs->jumpToNativePage->param:%s", "H5Fragment", param));
            jumpToNativePage3(param);
        }

        @JavascriptInterface
        public void openBrowser (final String param) {
            LogUtil.log(String.format("[%s]invokeByJs->openBrowser->param:%s", "H5Fragment", param));
            openBrowser3(param);
        }
    }
    /**
     * Holds the fragment weakly so a queued message does not keep it alive; messages are ignored
     * once the fragment is collected or marked destroyed.
     */
    static class WeakRefHandler extends Handler {
        WeakReference<H5Fragment> fragmentRef;
        public WeakRefHandler(H5Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            H5Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                if(!fragment.destroyed) {
                    switch(msg.what) {
                        case 0 :
                            fragment.ensureImagesLoaded();
                            break;
                    }
                }
            }
        }
    }


    @Override
    public void onLoginStateChanged() {
    }

    /**
     * Binds the presenter to this fragment as its LoginStateView.
     */
    @Override
    public LoginStatePresenter createPresenter() {
        return new LoginStatePresenter(this);
    }
}
