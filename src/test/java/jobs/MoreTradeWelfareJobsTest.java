/*
 * Drives three account and trade flows through real screens and checks the JSON the server keeps:
 * a rebate applied on the welfare apply screen and then listed in its history, buying back a
 * recycled sub-account up to an unpaid order, and a remark on a favourite that is stored and can
 * be searched. Each test logs in or seeds server.data(), clicks views by id or by visible text,
 * and lets replies arrive with settle before reading the screen or the server records.
 * latestPopup, alt and allViews are the shared lookups: the newest popup's content, an alt record
 * by id, and a pre-order list of a view tree.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.MyBuyRoleCollectActivity;
import com.ixtero.android.ui2.activity.RebateApplyHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.dialog.JumpHelper;
import testing.ServerTest;

/** Rebate history, buying back a sub-account and favourites' remarks. */
@RunWith(RobolectricTestRunner.class)
public class MoreTradeWelfareJobsTest extends ServerTest {

    @Test
    public void appliedRebateIsListedInTheApplyHistory() throws Exception {
        // The rebate is applied through the welfare apply screen: pick a role from the server
        // popup, then an amount from the recharge-time popup, then submit; each pick opens a popup
        // that latestPopup reads after settling.
        Activity apply = WelfareJobsTest.openWelfareApply();
        apply.findViewById(R.id.iv_server_select).performClick();
        settle(1_000);
        click(latestPopup(), "星辰剑客");
        apply.findViewById(R.id.cl_recharge_time_select).performClick();
        settle(1_000);
        click(latestPopup(), "120");
        apply.findViewById(R.id.btn_apply).performClick();
        settle(1_000);
        // Exactly one record in rebaterecords proves the submit reached the server before the
        // history screen is opened.
        assertEquals(1, server.data().getAsJsonArray("rebaterecords").size());

        click(apply.getWindow().getDecorView(), "申请记录"); // the apply screen's title bar link
        // runUntilStarted returns the intent the apply screen started and start brings that screen
        // up, so the next assertion checks which screen the title link opens.
        Activity history = start(runUntilStarted(apply, 500));
        assertTrue(history instanceof RebateApplyHistoryActivity);
        settle(1_000);
        String shown = visibleTexts(history.getWindow().getDecorView());
        assertTrue(shown, shown.contains("角色名称：星辰剑客") && shown.contains("审核中"));
    }

    @Test
    public void buyBackOfARecycledAccountLeavesAnUnpaidOrder() throws Exception {
        logIn("player01", "pass1234");
        // Sets alt 101 to status 1 directly in the server data instead of recycling through the
        // app; the test ends by checking it is still 1, because the buy-back order stays unpaid.
        alt("101").addProperty("status", 1); // recycled before (RecycleJobTest does it through the app)
        FragmentActivity hub = start(new Intent(RuntimeEnvironment.getApplication(),
                com.ixtero.android.ui2.activity.RecycleSubAccountActivity.class)); // jump 312
        click(hub.getWindow().getDecorView(), "赎回小号");
        settle(1_000);
        View option = null;
        for (View v : allViews(hub.getWindow().getDecorView())) {
            // option is overwritten on each match, so it ends on the last shown tv_option whose
            // text is exactly 赎回; if none matches, option stays null and the click below throws.
            if (v.getId() == R.id.tv_option && v.isShown() && "赎回".contentEquals(((android.widget.TextView) v).getText())) option = v;
        }
        option.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String asked = visibleTexts(confirm.getWindow().getDecorView());
        // The confirm dialog must name the price 32.4; the stored order below holds 3240, a
        // hundred times that figure.
        assertTrue(asked, asked.contains("32.4"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();

        ShadowActivity.IntentForResult pay = shadowOf(hub).getNextStartedActivityForResult();
        PayOrderActivity payScreen = Robolectric.buildActivity(PayOrderActivity.class, pay.intent).setup().get();
        // Allows up to 30 settle(100) rounds for the pay screen to finish on its own before its
        // result intent is read.
        for (int t = 0; t < 3_000 && !payScreen.isFinishing(); t += 100) settle(100);
        Intent result = shadowOf(payScreen).getResultIntent();
        assertEquals("cancelled by the payment stand-in", 3, result.getIntExtra("pay_result", -1));
        JsonObject order = null;
        // Finds the order whose orderid equals the pay_outorderid the pay screen returned; if none
        // matches, order stays null and the next assertion throws.
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderid").getAsString().equals(result.getStringExtra("pay_outorderid"))) order = o.getAsJsonObject();
        }
        assertEquals(11, order.get("producttype").getAsInt());
        assertEquals("101", order.get("goodsid").getAsString());
        assertEquals(3240, order.get("money").getAsInt());
        assertEquals(0, order.get("state").getAsInt());
        assertEquals(1, alt("101").get("status").getAsInt());
    }

    @Test
    public void remarkOnAFavouriteIsKeptByTheServer() throws Exception {
        logIn("player01", "pass1234");
        // The test keeps this object and reads its remark later, so that check passes only if the
        // server updates the seeded record in place rather than replacing it.
        JsonObject favourite = new JsonObject(); // favoured before (TradeJobsTest does it through the detail screen)
        favourite.addProperty("userid", "1");
        favourite.addProperty("goodsid", "2");
        favourite.addProperty("remark", "");
        server.data().getAsJsonArray("goodsfavorites").add(favourite);
        MainActivity main = start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(WelfareJobsTest.jump(309, "", ""));
        Activity market = start(runUntilStarted(main, 500));
        click(market.getWindow().getDecorView(), "我的收藏");
        Activity collect = start(runUntilStarted(market, 500));
        assertTrue(collect instanceof MyBuyRoleCollectActivity);
        settle(1_000);
        String shown = visibleTexts(collect.getWindow().getDecorView());
        assertTrue(shown, shown.contains("高战修士出售"));

        collect.findViewById(R.id.tv_modify_remark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("留着下月买");
        dialog.findViewById(R.id.tv_confirm).performClick();
        settle(1_000);
        assertEquals("已备注", ShadowToast.getTextOfLatestToast());
        assertEquals("留着下月买", favourite.get("remark").getAsString());
        shown = visibleTexts(collect.getWindow().getDecorView());
        assertTrue(shown, shown.contains("留着下月买"));

        collect.findViewById(R.id.cl_search).performClick(); // 搜索游戏名称/出售标题/收藏备注
        Activity search = start(runUntilStarted(collect, 500));
        // The query is part of the remark just saved, not of the game name or the sale title.
        fill(search, R.id.et_search, "下月");
        search.findViewById(R.id.tv_search).performClick();
        settle(1_000);
        shown = visibleTexts(search.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星海远征\n¥98\n区服：3服")); // goods 2, found by its remark
    }

    private View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if no popup has been shown or the latest one is already dismissed, rather
        // than returning a stale view.
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView();
    }

    private JsonObject alt(String id) {
        for (JsonElement a : server.data().getAsJsonArray("alts")) {
            if (a.getAsJsonObject().get("altid").getAsString().equals(id)) return a.getAsJsonObject();
        }
        // An unknown id fails the test with an AssertionError instead of returning null.
        throw new AssertionError("no alt " + id);
    }

    /**
     * Pre-order walk: the root first, then each child's whole subtree in child order, recursing
     * one level per nesting depth.
     */
    private static ArrayList<View> allViews(View root) {
        ArrayList<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(allViews(g.getChildAt(i)));
        }
        return out;
    }
}
