/*
 * Exercises the app's welfare, coupon, gift, redeem-code and service screens under Robolectric.
 * Most tests start MainActivity, dispatch a jump built by jump() through
 * JumpHelper.dispatchJumpSimple, take the started intent from runUntilStarted and start it, so
 * clicks run on a live screen. Results are checked through visible texts, toasts, dialogs and
 * popups, and through the JSON collections the server keeps in server.data(). userRow insists on
 * exactly one row owned by user 1. openWelfareApply and jump are package-visible so other tests in
 * the package can reuse them.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.ui.activity.FeedbackActivity;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameGiftActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyCommentsActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;
import com.ixtero.android.ui.activity.NewGameSubscribeActivity;
import com.ixtero.android.ui.activity.PlayingGamesActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;
import com.ixtero.android.ui.activity.TimeLimitDiscountActivity;
import com.ixtero.android.ui2.activity.BuyRoleHomePageActivity;
import com.ixtero.android.ui2.activity.GameDetailActivity;
import com.ixtero.android.ui2.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui2.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui2.activity.RebateApplyHistoryActivity;
import com.ixtero.android.ui2.activity.RecycleSubAccountActivity;
import com.ixtero.android.ui2.activity.RedeemCodeActivity;
import com.ixtero.android.ui2.activity.SellRoleHomePageActivity;
import com.ixtero.android.ui2.activity.ServiceCenter2Activity;
import com.ixtero.android.ui2.activity.TransferGameCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.JumpHelper;
import dialog.ShareDialog;
import testing.ServerTest;

/** Welfare, coupons, gifts, redeem codes, service and web jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends ServerTest {

    @Test
    public void welfareTabShowsBannersEntrancesAndList() throws Exception {
        MainActivity main = start(MainActivity.class);
        // view_tab2 selects the welfare tab, whose fragment is then found under FRAGMENT_TAG2.
        main.findViewById(R.id.view_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle(1_000);
        View root = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG2").getView();
        // The collected texts double as the failure message, so a miss prints what was on screen.
        String shown = visibleTexts(root);
        assertTrue(shown, shown.contains("福利中心") && shown.contains("充值返利") && shown.contains("礼包中心"));
        // The banner and the welfare entrance view must both be shown, not left hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.welfare_view).getVisibility());
    }

    /** The main screen's welfare pop-up (10008) stays until the user closes it. */
    @Test
    public void welfarePopUpStaysUntilClosed() throws Exception {
        for (String seen : new String[]{"lastResponse", "welfareDismissed"}) { // as on a first start (the singleton outlives a test)
            // The field names must match PopupManager's private fields exactly, or
            // getDeclaredField throws NoSuchFieldException.
            java.lang.reflect.Field field = popup.PopupManager.class.getDeclaredField(seen);
            field.setAccessible(true);
            // The ternary gives each field its first-start value: null for lastResponse and false
            // for welfareDismissed.
            field.set(popup.PopupManager.getInstance(), seen.equals("lastResponse") ? null : false);
        }
        server.data().getAsJsonObject("newuseractivity").addProperty("isshow", 0); // no new-user pop-up to take its place
        MainActivity main = start(MainActivity.class);
        // The WelfareDialog instance is kept in pop right away, because later dialogs would change
        // what getLatestDialog returns.
        until(() -> ShadowDialog.getLatestDialog() instanceof welfare.WelfareDialog);
        Dialog pop = ShadowDialog.getLatestDialog();
        settle(1_000);
        // HomeFragment2 is found by type among the home tab's child fragments; get() throws if
        // none is there.
        app.ui.fragment.HomeFragment2 home = (app.ui.fragment.HomeFragment2) main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG0")
                .getChildFragmentManager().getFragments().stream().filter(app.ui.fragment.HomeFragment2.class::isInstance).findFirst().get();
        home.showNewUserActivity(null); // the home's new-user reply coming after the pop-up has shown
        settle(200);
        // The late new-user reply must neither dismiss nor hide the welfare pop-up.
        assertTrue(pop.isShowing());
        // Only the close button dismisses it.
        pop.findViewById(R.id.iv_close).performClick();
        assertTrue(!pop.isShowing());
    }

    @Test
    public void claimedCouponIsHeldAndListedInMyCoupons() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        // Jump 601 with data id 1001 opens that game's coupon list; the same pair appears in
        // jumpTypesReachTheirTargets' table.
        JumpHelper.dispatchJumpSimple(jump(601, "1001", ""));
        Activity coupons = start(runUntilStarted(main, 500));
        assertTrue(coupons instanceof GameCoupon2Activity);
        settle(1_000);
        String shown = visibleTexts(coupons.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星海远征代金券"));
        // The first btn_option found under game_coupon_view is clicked, so this claims the first
        // coupon shown.
        coupons.findViewById(R.id.game_coupon_view).findViewById(R.id.btn_option).performClick();
        settle(1_000);
        // After one claim, usercoupons holds exactly one row, for user 1, with coupon id 1.
        assertEquals("1", userRow("usercoupons", "couponid"));
        // Clicking the same button again must be refused with a toast and leave the count at one,
        // so a claim is not stored twice.
        coupons.findViewById(R.id.game_coupon_view).findViewById(R.id.btn_option).performClick();
        settle(1_000);
        assertEquals("您已领取过该代金券", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().getAsJsonArray("usercoupons").size());

        JumpHelper.dispatchJumpSimple(jump(310, "", ""));
        // My Coupons is collected from the coupon screen's shadow, since that screen is now on
        // top.
        Activity mine = start(runUntilStarted(coupons, 500));
        assertTrue(mine instanceof MyCouponActivity);
        settle(1_000);
        shown = visibleTexts(mine.getWindow().getDecorView());
        assertTrue(shown, shown.contains("未使用") && shown.contains("星海远征代金券"));
    }

    @Test
    public void redeemCodeAddsCoins() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(801, "", ""));
        Activity redeem = start(runUntilStarted(main, 500));
        assertTrue(redeem instanceof RedeemCodeActivity);
        redeem.findViewById(R.id.btn_submit).performClick();
        // An empty code is rejected at once with a toast; no settle is needed before the check.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        redeem.findViewById(R.id.btn_submit).performClick();
        settle(1_000);
        // An unknown code reaches the server, and its message comes back as the toast.
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.et_code)).setText("WELCOME2026");
        redeem.findViewById(R.id.btn_submit).performClick();
        settle(1_000);
        // The valid code leaves player01's coin balance at 170 in the server's user record.
        assertEquals(170, user("player01").get("coin").getAsInt());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("兑换成功"));
    }

    @Test
    public void giftCodeIsHandedOutOnce() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(701, "1001", ""));
        Activity gifts = start(runUntilStarted(main, 500));
        assertTrue(gifts instanceof GameGiftActivity);
        settle(1_000);
        String shown = visibleTexts(gifts.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新手礼包") && shown.contains("已领完"));
        // click taps the first view whose text is 领取; the list also holds a gift marked 已领完, which
        // cannot be claimed.
        click(gifts.getWindow().getDecorView(), "领取");
        settle(1_000);
        String code = userRow("usergifts", "giftcode");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The code the server stored for user 1 must equal the one the dialog shows.
        assertEquals(code, ((TextView) dialog.findViewById(R.id.tv_code)).getText().toString());
        shown = visibleTexts(gifts.getWindow().getDecorView());
        // After the claim the button reads 复制, and no 领取 is left on screen.
        assertTrue(shown, shown.contains("复制") && !shown.contains("领取"));
    }

    /** player01's application form for welfare 1: jump 800 opens its detail, whose 申请 opens the form. */
    static Activity openWelfareApply() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(800, "1", ""));
        Activity detail = start(runUntilStarted(main, 500));
        assertTrue(detail instanceof GameWelfareDetailActivity);
        settle(1_000);
        // On the detail screen btn_apply opens the form; on the form, a view with the same id
        // submits it.
        detail.findViewById(R.id.btn_apply).performClick();
        Activity apply = start(runUntilStarted(detail, 500));
        assertTrue(apply instanceof GameWelfareApplyActivity);
        return apply;
    }

    @Test
    public void welfareApplicationIsStored() throws Exception {
        Activity apply = openWelfareApply();

        // Validation goes in order, server first and recharge time second, and each empty field
        // gives its own toast before anything is sent.
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请输入所在区服", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.iv_server_select).performClick();
        settle(1_000);
        // Picking a role from the server pop-up fills the server and the role together, which is
        // where servername, the role id r1001 and rolename in the record come from.
        click(latestPopup(), "星辰剑客");
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请选择充值时间", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.cl_recharge_time_select).performClick();
        settle(1_000);
        // Picking the 120 entry in the recharge-time pop-up sets the day that the record stores as
        // rechargeymd.
        click(latestPopup(), "120");
        assertTrue("a day not applied for can be applied for", apply.findViewById(R.id.btn_apply).isEnabled());
        apply.findViewById(R.id.btn_apply).performClick();
        settle(1_000);

        // Row 0 is taken as the one just stored, so the test relies on rebaterecords holding no
        // earlier row.
        JsonObject record = server.data().getAsJsonArray("rebaterecords").get(0).getAsJsonObject();
        assertEquals("1", record.get("configid").getAsString());
        assertEquals("2026-12-10", record.get("rechargeymd").getAsString());
        assertEquals("1服", record.get("servername").getAsString());
        assertEquals("r1001", record.get("role").getAsString());
        assertEquals("星辰剑客", record.get("rolename").getAsString());
        // A successful submission finishes the form.
        assertTrue(apply.isFinishing());
    }

    @Test
    public void welfareApplicationWithATypedRoleKeepsItsRemark() throws Exception {
        Activity apply = openWelfareApply();
        fill(apply, R.id.et_server, "1服"); // typed, not picked: no role id goes out
        fill(apply, R.id.et_role, "星辰剑客");
        fill(apply, R.id.et_content, "充值截图已发客服");
        apply.findViewById(R.id.cl_recharge_time_select).performClick();
        settle(1_000);
        click(latestPopup(), "120");
        apply.findViewById(R.id.btn_apply).performClick();
        settle(1_000);

        // With typed fields, the record keeps the typed role name and the remark from et_content.
        JsonObject record = server.data().getAsJsonArray("rebaterecords").get(0).getAsJsonObject();
        assertEquals("星辰剑客", record.get("rolename").getAsString());
        assertEquals("充值截图已发客服", record.get("remark").getAsString());
    }

    @Test
    public void feedbackIsStoredFromServiceCenter() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(306, "", ""));
        Activity service = start(runUntilStarted(main, 500));
        // The service screen's 问题反馈 entry is found by its text.
        click(service.getWindow().getDecorView(), "问题反馈");
        Activity feedback = start(runUntilStarted(service, 500));
        assertTrue(feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000001");
        feedback.findViewById(R.id.btn_submit).performClick();
        // A contact alone is not enough: empty content is rejected with a toast before any
        // request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_content)).setText("下载太慢了");
        feedback.findViewById(R.id.btn_submit).performClick();
        settle(1_000);
        JsonObject stored = server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("下载太慢了", stored.get("content").getAsString());
        assertEquals("13800000001", stored.get("contact").getAsString());
        // A stored feedback finishes its screen.
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void serviceCenterShowsServiceInfoAndFaq() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab4).performClick(); // a guest's mine tab: its services grid
        settle(1_000);
        // The mine tab's 客服中心 entry opens ServiceCenter2Activity, the same class that jump 306
        // reaches.
        click(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG4").getView(), "客服中心");
        Activity service = start(runUntilStarted(main, 500));
        assertTrue(service instanceof ServiceCenter2Activity);
        settle(1_000);
        String shown = visibleTexts(service.getWindow().getDecorView());
        assertTrue(shown, shown.contains("微信客服") && shown.contains("100002") && shown.contains("400-000-0000"));

        JumpHelper.openServiceFaq();
        // openServiceFaq's screen is collected from the service screen, which is on top.
        Activity faq = start(runUntilStarted(service, 500));
        assertTrue(faq instanceof ServiceFaqActivity);
        settle(1_000);
        shown = visibleTexts(faq.getWindow().getDecorView());
        assertTrue(shown, shown.contains("如何找回密码？"));
    }

    @Test
    public void webJumpLoadsPageWithCommonParams() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Jump type 3 carries the page in its url and opens it in GameWebActivity.
        JumpHelper.dispatchJumpSimple(jump(3, "", server.url() + "page/welfare.html"));
        Activity web = start(runUntilStarted(main, 500));
        assertTrue(web instanceof GameWebActivity);
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "page/welfare.html?"));
        // The loaded URL is the page plus a query string holding the common parameters, so it
        // starts with the page followed by '?'.
        assertTrue(loaded, loaded.contains("platform=1") && loaded.contains("sdkversioncode=204") && loaded.contains("channelid="));
    }

    @Test
    public void jumpTypesReachTheirTargets() throws Exception {
        MainActivity main = start(MainActivity.class);
        String page = server.url() + "page/welfare.html";
        // 4: a page that needs login asks for it first and opens once the user has logged in
        JumpHelper.dispatchJumpSimple(jump(4, "", page));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(runUntilStarted(main, 1_000).getComponent().getClassName().contains("Login"));
        logIn("player01", "pass1234");
        // nextStarted skips whatever else the login flow started and returns the GameWebActivity
        // intent that the login released.
        Intent web = nextStarted(main, GameWebActivity.class);
        assertEquals(page, web.getStringExtra("EXTRA_WEB_URL"));
        settle(300);
        // Draining the started-activity queue leaves each check below to see only the intent its
        // own jump started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the login screen started on its way out
        }

        // Each row holds a jump type, its data id and the activity class it must start; the page
        // URL is passed with every row.
        Object[][] screens = {
                {201, "1001", GameDetailActivity.class}, {202, "1001", GameDetailActivity.class},
                {203, "", TimeLimitDiscountActivity.class}, {204, "", NewGameSubscribeActivity.class},
                {301, "", MyMsgActivity.class}, {302, "", MyCommentsActivity.class}, {303, "", PlayingGamesActivity.class},
                {306, "", ServiceCenter2Activity.class}, {308, "", SellRoleHomePageActivity.class},
                {309, "", BuyRoleHomePageActivity.class}, {310, "", MyCouponActivity.class},
                {311, "", TransferGameCenterActivity.class}, {312, "", RecycleSubAccountActivity.class},
                {501, "", RebateApplyHistoryActivity.class}, {601, "1001", GameCoupon2Activity.class},
                {701, "1001", GameGiftActivity.class}, {800, "1", GameWelfareDetailActivity.class},
                {801, "", RedeemCodeActivity.class}, {3, "", GameWebActivity.class}};
        for (Object[] row : screens) {
            JumpHelper.dispatchJumpSimple(jump((Integer) row[0], (String) row[1], page));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("type " + row[0], ((Class<?>) row[2]).getName(), next.getComponent().getClassName());
            // resolveActivity returns null for a screen that is not declared in the manifest, so
            // such a jump fails here.
            assertTrue("declared: " + row[0], main.getPackageManager().resolveActivity(next, 0) != null);
        }
        // tabs of the main screen: 305 trade, 307 welfare, 207 game hub with its class
        int[][] tabs = {{305, 3}, {307, 2}, {207, 1}};
        for (int[] tab : tabs) {
            // Only 207 carries a data id, 3, as the game hub's class; the others pass an empty
            // one.
            JumpHelper.dispatchJumpSimple(jump(tab[0], tab[0] == 207 ? "3" : "", ""));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Tab jumps restart MainActivity with JUMP_TAB_ID (305 gives 3, 307 gives 2, 207 gives
            // 1), and the default of -1 makes a missing extra fail.
            assertEquals(tab[1], next.getIntExtra("JUMP_TAB_ID", -1));
        }
        // 7: the page with the game id
        JumpHelper.dispatchJumpSimple(jump(7, "1001", page));
        // Jump 7 appends toappid with the data id to the page, here giving ?toappid=1001.
        assertEquals(page + "?toappid=1001", shadowOf(main).getNextStartedActivity().getStringExtra("EXTRA_WEB_URL"));
        // 2: an outside link goes to the browser
        JumpHelper.dispatchJumpSimple(jump(2, "", page));
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(page, view.getDataString());
        // 5 copies its content, 6 and 304 show a toast
        JumpHelper.dispatchJumpSimple(jump(5, "", ""));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // jump() puts c in content and t in title, so jump 5 copies c and jump 6 toasts t.
        assertEquals("c", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());
        JumpHelper.dispatchJumpSimple(jump(6, "", ""));
        assertEquals("t", ShadowToast.getTextOfLatestToast());
        JumpHelper.dispatchJumpSimple(jump(304, "", ""));
        assertEquals("暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
        // 1: the share dialog
        JsonObject shareInfo = new JsonObject();
        shareInfo.addProperty("title", "分享");
        shareInfo.addProperty("url", page);
        JsonObject share = new JsonObject();
        share.addProperty("actid", 1);
        share.addProperty("actdata", shareInfo.toString());
        // Share data travels in actdata as a JSON string, so this JumpInfo is built from its own
        // JSON instead of jump(), whose actdata is empty.
        JumpHelper.dispatchJumpSimple(JumpInfo.objectFromData(share.toString()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Runs the looper until an activity of that class is started (others started meanwhile are skipped). */
    private static Intent nextStarted(Activity activity, Class<?> type) throws InterruptedException {
        // Twenty rounds of settle(100) allow about two seconds in all. Each round drains every
        // queued intent, returns the first whose component class matches, and drops the rest,
        // including intents with no component.
        for (int t = 0; t < 2_000; t += 100) {
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return next;
            }
            settle(100);
        }
        // Reaching here means no matching intent turned up in any round.
        throw new AssertionError(type + " not started");
    }

    private View latestPopup() {
        // The popup is the last PopupWindow the application showed, so it must still be showing
        // for click to pick an entry in it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** The one row of the collection held for player01 (user id 1), its key's value. */
    private String userRow(String collection, String key) {
        JsonArray rows = server.data().getAsJsonArray(collection);
        // The row array doubles as the failure message, so a count other than one prints the rows.
        assertEquals(rows.toString(), 1, rows.size());
        assertEquals("1", rows.get(0).getAsJsonObject().get("userid").getAsString());
        return rows.get(0).getAsJsonObject().get(key).getAsString();
    }

    static JumpInfo jump(int type, String dataId, String url) {
        // Title t, content c and an empty actdata are fixed; dataId and url are spliced into the
        // JSON text as they are, so they must contain no quote or backslash.
        return JumpInfo.objectFromData("{\"actid\":" + type + ",\"dataid\":\"" + dataId + "\",\"title\":\"t\",\"url\":\"" + url + "\",\"actdata\":\"\",\"content\":\"c\"}");
    }
}
