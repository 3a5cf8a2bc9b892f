package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import com.ixtero.android.ui.activity.MyCouponActivity;
import com.ixtero.android.ui.activity.ServiceFaqActivity;
import com.ixtero.android.ui2.activity.GameWelfareApplyActivity;
import com.ixtero.android.ui2.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui2.activity.RedeemCodeActivity;
import com.ixtero.android.ui2.activity.ServiceCenter2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.JumpHelper;
import testing.ServerTest;

/** Welfare, coupons, gifts, redeem codes, service and web jobs (issues 12, 13) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest extends ServerTest {

    @Test
    public void welfareTabShowsBannersEntrancesAndList() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle(1_000);
        View root = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG2").getView();
        String shown = visibleTexts(root);
        assertTrue(shown, shown.contains("福利中心") && shown.contains("充值返利") && shown.contains("礼包中心"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.welfare_view).getVisibility());
    }

    @Test
    public void claimedCouponIsHeldAndListedInMyCoupons() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(601, "1001", ""));
        Activity coupons = start(runUntilStarted(main, 500));
        assertTrue(coupons instanceof GameCoupon2Activity);
        settle(1_000);
        String shown = visibleTexts(coupons.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星海远征代金券"));
        coupons.findViewById(R.id.game_coupon_view).findViewById(R.id.btn_option).performClick();
        settle(1_000);
        assertEquals("1", userRow("usercoupons", "couponid"));

        JumpHelper.dispatchJumpSimple(jump(310, "", ""));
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
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) redeem.findViewById(R.id.et_code)).setText("WELCOME2026");
        redeem.findViewById(R.id.btn_submit).performClick();
        settle(1_000);
        assertEquals(170, user().get("coin").getAsInt());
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
        androidx.recyclerview.widget.RecyclerView rv = gifts.findViewById(R.id.recycler_view);
        System.out.println("GIFT rv=" + rv + " adapter=" + (rv == null ? null : rv.getAdapter()) + " count=" + (rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " children=" + (rv == null ? -1 : rv.getChildCount()) + " h=" + (rv == null ? -1 : rv.getHeight()));
        assertTrue(shown, shown.contains("新手礼包") && shown.contains("已领完"));
        click(gifts.getWindow().getDecorView(), "领取");
        settle(1_000);
        String code = userRow("usergifts", "giftcode");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(code, ((TextView) dialog.findViewById(R.id.tv_code)).getText().toString());
        shown = visibleTexts(gifts.getWindow().getDecorView());
        assertTrue(shown, shown.contains(code) && shown.contains("复制"));
    }

    @Test
    public void welfareApplicationIsStored() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(800, "1", ""));
        Activity detail = start(runUntilStarted(main, 500));
        assertTrue(detail instanceof GameWelfareDetailActivity);
        settle(1_000);
        detail.findViewById(R.id.btn_apply).performClick();
        Activity apply = start(runUntilStarted(detail, 500));
        assertTrue(apply instanceof GameWelfareApplyActivity);

        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请输入所在区服", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.iv_server_select).performClick();
        settle(1_000);
        click(latestPopup(), "星辰剑客");
        apply.findViewById(R.id.btn_apply).performClick();
        assertEquals("请选择充值时间", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.cl_recharge_time_select).performClick();
        settle(1_000);
        click(latestPopup(), "120");
        apply.findViewById(R.id.btn_apply).performClick();
        settle(1_000);

        JsonObject record = server.data().getAsJsonArray("rebaterecords").get(0).getAsJsonObject();
        assertEquals("1", record.get("configid").getAsString());
        assertEquals("2026-12-10", record.get("rechargeymd").getAsString());
        assertEquals("1服", record.get("servername").getAsString());
        assertEquals("r1001", record.get("role").getAsString());
        assertEquals("星辰剑客", record.get("rolename").getAsString());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void feedbackIsStoredFromServiceCenter() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(306, "", ""));
        Activity service = start(runUntilStarted(main, 500));
        click(service.getWindow().getDecorView(), "问题反馈");
        Activity feedback = start(runUntilStarted(service, 500));
        assertTrue(feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("下载太慢了");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000001");
        feedback.findViewById(R.id.btn_submit).performClick();
        settle(1_000);
        JsonObject stored = server.data().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("下载太慢了", stored.get("content").getAsString());
        assertEquals("13800000001", stored.get("contact").getAsString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void serviceCenterShowsServiceInfoAndFaq() throws Exception {
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(306, "", ""));
        Activity service = start(runUntilStarted(main, 500));
        assertTrue(service instanceof ServiceCenter2Activity);
        settle(1_000);
        String shown = visibleTexts(service.getWindow().getDecorView());
        assertTrue(shown, shown.contains("微信客服") && shown.contains("100002") && shown.contains("400-000-0000"));

        JumpHelper.openServiceFaq();
        Activity faq = start(runUntilStarted(service, 500));
        assertTrue(faq instanceof ServiceFaqActivity);
        settle(1_000);
        shown = visibleTexts(faq.getWindow().getDecorView());
        assertTrue(shown, shown.contains("如何找回密码？"));
    }

    @Test
    public void webJumpLoadsPageWithCommonParams() throws Exception {
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(jump(3, "", server.url() + "page/welfare.html"));
        Activity web = start(runUntilStarted(main, 500));
        assertTrue(web instanceof GameWebActivity);
        String loaded = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "page/welfare.html?"));
        assertTrue(loaded, loaded.contains("platform=1") && loaded.contains("sdkversioncode=204") && loaded.contains("channelid="));
    }

    private View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    private JsonObject user() {
        for (com.google.gson.JsonElement u : server.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("username").getAsString().equals("player01")) return u.getAsJsonObject();
        }
        throw new AssertionError("no player01");
    }

    /** The one row of the collection held for player01 (user id 1), its key's value. */
    private String userRow(String collection, String key) {
        JsonArray rows = server.data().getAsJsonArray(collection);
        assertEquals(rows.toString(), 1, rows.size());
        assertEquals("1", rows.get(0).getAsJsonObject().get("userid").getAsString());
        return rows.get(0).getAsJsonObject().get(key).getAsString();
    }

    static JumpInfo jump(int type, String dataId, String url) {
        return JumpInfo.objectFromData("{\"actid\":" + type + ",\"dataid\":\"" + dataId + "\",\"title\":\"t\",\"url\":\"" + url + "\",\"actdata\":\"\",\"content\":\"c\"}");
    }
}
