/*
 * Drives the app's web screens under Robolectric against the server the base class runs. It checks
 * which URLs the WebViews load, what the page's JavaScript interface named JZSY returns and
 * starts, and how the WebViewClient routes links. Each test starts MainActivity, with or without
 * logging in first, then opens a screen through JumpHelper and starts the intent that
 * runUntilStarted collects. The two private helpers at the end find the H5Fragment among a
 * fragment manager's fragments and check its WebView's last URL for the page path and the common
 * query parameters.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.ui.activity.BindPhoneActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.fragment.H5Fragment;
import com.ixtero.android.ui2.activity.GameDetailActivity;
import com.ixtero.android.ui2.activity.TradeDetailActivity;
import com.ixtero.android.ui2.widget.ScrollTabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.UserSession;
import app.dialog.JumpHelper;
import dialog.ShareDialog;
import testing.ServerTest;

/** Web pages: the H5 page in the home tab and the trade rules, the web screen's JZSY bridge and pay links. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends ServerTest {

    @Test
    public void h5PagesLoadInTheHomeTabAndTheBuyRules() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        settle(1_000); // 10037: the special page gets its own tab
        // FRAGMENT_TAG0 is the home tab's fragment, and the page tabs sit in its ScrollTabLayout.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG0");
        LinearLayout tabs = ((ScrollTabLayout) home.getView().findViewById(R.id.tab_navigation)).getContentLayout();
        // The test expects the H5 page's tab to be the second-to-last child of the strip; with
        // five tabs, getChildCount() - 2 picks child 3.
        tabs.getChildAt(tabs.getChildCount() - 2).performClick();
        // Idling the main looper runs the fragment work the click posted, so the H5Fragment is
        // attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // On the home tab the page lives in the home fragment's child fragment manager, not the
        // activity's.
        assertLoaded(h5(home.getChildFragmentManager().getFragments()), "page/activity.html");

        JumpHelper.openTradeDetail(2);
        // The intent that JumpHelper fired is taken from main's shadow and started, so detail is a
        // live activity the test can click in.
        TradeDetailActivity detail = start(runUntilStarted(main, 500));
        settle(1_000);
        detail.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here the H5Fragment is added to the activity's own fragment manager, not a child one.
        assertLoaded(h5(detail.getSupportFragmentManager().getFragments()), "page/buyrule.html");
    }

    @Test
    public void jsBridgeAnswersThePageAndActsForIt() throws Exception {
        logIn("player02", "abc12345");
        MainActivity main = start(MainActivity.class);
        settle(500); // the home's replies (its pop-ups) come before the page, so the share dialog is the latest
        JumpHelper.openGameWeb(server.url() + "page/h5game.html", null);
        GameWebActivity web = start(runUntilStarted(main, 500));
        // The bridge object is fetched from the WebView's shadow under the name the page uses, so
        // the test calls its methods directly instead of running page scripts.
        GameWebActivity.JavaWebExternal js = (GameWebActivity.JavaWebExternal)
                shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JZSY");

        // Each getter returns a JSON string, and platform 1 matches the platform=1 parameter that
        // the page URLs carry.
        assertEquals(1, new JSONObject(js.getDeviceInfo()).getInt("platform"));
        assertEquals("player02", new JSONObject(js.getCommonParam()).getString("username"));
        assertEquals("player02", new JSONObject(js.getUserInfo()).getString("username"));
        js.invokeBindPhone(); // player02 has no phone
        // getNextStartedActivity pops started intents in order, so each assertion consumes the
        // intent started by the bridge call just before it.
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        js.jumpToNativePage("{\"actid\":201,\"dataid\":\"1001\"}");
        assertEquals(GameDetailActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        js.openQQChat("10001");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", shadowOf(web).getNextStartedActivity().getDataString());
        // share is called off the main thread, and the dialog only appears once the main looper
        // idles.
        Thread bridge = new Thread(() -> js.share("{\"title\":\"消除大作战\",\"url\":\"" + server.url() + "page/share.html\"}"));
        bridge.start(); // a page's call comes on WebView's JavaBridge thread
        // join makes sure share has returned and posted its work before the looper is idled.
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        String hash = "00000000000000000000000000798f32";
        // The hash is the download task's key: startDownload returns 1, getTask then finds a task
        // under it, and deleteDownload removes it.
        assertEquals(1, js.startDownload("{\"appId\":\"1006\",\"appName\":\"消除大作战\",\"packageName\":\"com.example.game1006\",\"fileHash\":\""
                + hash + "\",\"downloadUrl\":\"" + server.url() + "download/1006.apk\",\"fileSize\":508559360,\"versionName\":\"1.5.0\",\"versionCode\":15}"));
        assertTrue(DownloadTaskManager.getTask(hash) != null);
        js.deleteDownload(hash);
        assertTrue(DownloadTaskManager.getTask(hash) == null);

        // onTokenInvalid toasts the given text, logs the user out and starts MainActivity; after
        // that, getUserInfo returns an empty string instead of JSON.
        js.onTokenInvalid("登录已失效");
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(!UserSession.isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", js.getUserInfo());
        js.invokeLogin();
        // The login screen is checked by name only, waiting up to 1,000 ms for it to start.
        assertTrue(runUntilStarted(web, 1_000).getComponent().getClassName().contains("Login"));
        // finish on the bridge finishes the activity that hosts the WebView.
        js.finish();
        assertTrue(web.isFinishing());
    }

    @Test
    public void payLinksOfThePageGoToTheWalletApps() throws Exception {
        MainActivity main = start(MainActivity.class);
        JumpHelper.openGameWeb(server.url() + "page/h5game.html", null);
        GameWebActivity web = start(runUntilStarted(main, 500));
        WebView view = web.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The order count is read before any link is followed, so the last assertion can show that
        // no link created an order.
        int orders = server.data().getAsJsonArray("orders").size();

        // A page on the app's own server is loaded in place with the common parameters appended,
        // and the override returns true because the client did the load itself.
        assertTrue(client.shouldOverrideUrlLoading(view, server.url() + "page/buyrule.html")); // not an Alipay cashier link
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "page/buyrule.html?") && loaded.contains("platform=1"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://news.example.com/a")); // another site: the browser, no token
        assertEquals("https://news.example.com/a", shadowOf(web).getNextStartedActivity().getDataString());
        // The outside link left the WebView's URL unchanged.
        assertEquals(loaded, shadowOf(view).getLastLoadedUrl());
        String tenpay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1";
        // The tenpay page is loaded inside the WebView, unchanged, with a Referer header added.
        assertTrue(client.shouldOverrideUrlLoading(view, tenpay));
        assertEquals(tenpay, shadowOf(view).getLastLoadedUrl());
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("Referer"));
        // An alipays link goes out as ACTION_VIEW so the wallet app can take it, and the screen
        // stays open.
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi/startapp?saId=10000007"));
        Intent alipay = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays://platformapi/startapp?saId=10000007", alipay.getDataString());
        assertTrue(!web.isFinishing());
        // A weixin link also goes out as ACTION_VIEW, but unlike Alipay's the screen then
        // finishes; this is checked only after settle(100).
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=wx1"));
        assertEquals("weixin://wap/pay?prepayid=wx1", shadowOf(web).getNextStartedActivity().getDataString());
        settle(100);
        assertTrue(web.isFinishing()); // the page closes while WeChat pays; nothing is paid here
        assertEquals(orders, server.data().getAsJsonArray("orders").size());
    }

    /**
     * Returns the first H5Fragment in the list, or fails with the whole list printed, so a missing
     * page reads as an assertion failure and not a NullPointerException.
     */
    private static H5Fragment h5(java.util.List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof H5Fragment) return (H5Fragment) f;
        }
        throw new AssertionError("no H5Fragment in " + fragments);
    }

    private void assertLoaded(H5Fragment page, String path) {
        // The fragment's root view is the WebView itself, hence the cast.
        String loaded = shadowOf((WebView) page.getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + path + "?"));
        // Besides platform=1 and player01's username, the channelid key must be present, whatever
        // its value; the URL is the failure message.
        assertTrue(loaded, loaded.contains("platform=1") && loaded.contains("username=player01") && loaded.contains("channelid="));
    }
}
