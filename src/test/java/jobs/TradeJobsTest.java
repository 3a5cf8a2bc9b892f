/*
 * Exercises the buyer side of the trade tab: the market's sort tabs, a goods detail with its
 * favourite button, and a purchase left unpaid. tradeTab, openMarket and openDetail build on each
 * other, each returning the screen the next step starts from, and openDetail always ends on the
 * detail of goods 2. Results are checked in visible texts and in the server's stored arrays of
 * favourites, orders and goods. The purchase test sets up the payment screen itself and hands its
 * result back to the detail screen.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.BuyRoleHomePageActivity;
import com.ixtero.android.ui2.activity.TradeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTest;

/** Trading jobs from the trade centre tab of the main screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends ServerTest {

    private static MainActivity tradeTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab3).performClick();
        // Runs the tab switch on the main looper so callers can click the trade tab's cards.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Main screen, tab 3 (trade centre), "buy" card: the role market. */
    private static FragmentActivity openMarket(MainActivity main) throws Exception {
        main.findViewById(R.id.cl_buy).performClick();
        FragmentActivity market = start(runUntilStarted(main, 1_000));
        // Fails early if the buy card leads anywhere other than the role market.
        assertTrue(market instanceof BuyRoleHomePageActivity);
        // Gives the market's first list time to load before callers read it.
        settle(1_000);
        return market;
    }

    /** The market's first list (10401 sort 1): tapping a role opens its detail (goods 2, 高战修士出售). */
    private static TradeDetailActivity openDetail() throws Exception {
        FragmentActivity market = openMarket(tradeTab());
        // The goods is tapped by its title inside the page tagged f0, so rows on other pages
        // cannot match.
        click(market.getSupportFragmentManager().findFragmentByTag("f0").getView(), "高战修士出售");
        Intent next = runUntilStarted(market, 1_000);
        // The detail learns which goods to show from KEY_GOODS_ID; the default of -1 would show
        // that the extra is missing.
        assertEquals(2, next.getIntExtra("KEY_GOODS_ID", -1));
        TradeDetailActivity detail = start(next);
        settle(1_000);
        return detail;
    }

    @Test
    public void marketListsRolesOnSaleInTheSortOfEachTab() throws Exception {
        MainActivity main = tradeTab();
        main.findViewById(R.id.cl_sell).performClick(); // selling needs a login, buying does not
        // This test never logs in, so the sell card is refused with this toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(runUntilStarted(main, 1_000).getComponent().getClassName().contains("Login")); // the log-in prompt
        // The buy card still opens the market while logged out.
        FragmentActivity market = openMarket(main);
        click(market.getWindow().getDecorView(), "价格升序");
        settle(1_000);
        // Each sort tab has its own page, so the page tagged f3 is read alone and rows from other
        // pages do not mix in.
        String ascending = visibleTexts(market.getSupportFragmentManager().findFragmentByTag("f3").getView());
        // The >= 0 check guards against a missing ¥98元 row, since its -1 would otherwise come
        // before any index of ¥300元.
        assertTrue(ascending, ascending.indexOf("¥98元") >= 0 && ascending.indexOf("¥98元") < ascending.indexOf("¥300元"));
        click(market.getWindow().getDecorView(), "价格降序");
        settle(1_000);
        String descending = visibleTexts(market.getSupportFragmentManager().findFragmentByTag("f4").getView());
        assertTrue(descending, descending.indexOf("¥300元") >= 0 && descending.indexOf("¥300元") < descending.indexOf("¥98元"));
        // The row must show the total spending, and a creation age of 0 days must not be
        // displayed.
        assertTrue(descending, descending.contains("累计消费1000元") && !descending.contains("创建0天"));
    }

    @Test
    public void detailShowsTheRoleAndFavouriteIsKeptByTheServer() throws Exception {
        logIn("player01", "pass1234");
        TradeDetailActivity detail = openDetail();
        String shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("高战修士出售") && shown.contains("累计消费\u00a0328元"));
        // (?s) lets .* cross line breaks; the release date and time must use two digits per field
        // and end their line.
        assertTrue(shown, shown.matches("(?s).*发布日期：2026-12-\\d\\d \\d\\d:\\d\\d\n.*"));
        assertFalse(shown, shown.contains("创建天数\u00a00天"));

        detail.findViewById(R.id.tv_favor).performClick();
        settle(1_000);
        boolean kept = false;
        for (JsonElement f : server.data().getAsJsonArray("goodsfavorites")) {
            // ORed over every favourite, so any single record for user 1 and goods 2 passes; the
            // array's text is the failure message.
            kept |= f.getAsJsonObject().get("userid").getAsString().equals("1")
                    && f.getAsJsonObject().get("goodsid").getAsString().equals("2");
        }
        assertTrue(server.data().getAsJsonArray("goodsfavorites").toString(), kept);
    }

    @Test
    public void buyThroughTheRuleAndChannelDialogsLeavesAnUnpaidOrder() throws Exception {
        logIn("player01", "pass1234");
        TradeDetailActivity detail = openDetail();

        detail.findViewById(R.id.tv_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((CheckBox) confirm.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is checked first, and confirming is expected to open the second dialog
        // read below.
        confirm.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is now the payment-channel choice, where tv_alipay is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alipay).performClick();

        ShadowActivity.IntentForResult pay = shadowOf(detail).getNextStartedActivityForResult();
        // The detail screen starts the payment for result with request code 16, and the same
        // intent is used when the result is delivered below.
        assertEquals(16, pay.requestCode);
        // Robolectric does not launch started screens, so the pay screen is built from the
        // captured intent and set up here.
        PayOrderActivity payScreen = Robolectric.buildActivity(PayOrderActivity.class, pay.intent).setup().get();
        // Polls in 100 ms steps, up to 30 rounds or 3 seconds, until the pay screen finishes on
        // its own.
        for (int t = 0; t < 3_000 && !payScreen.isFinishing(); t += 100) settle(100);
        Intent result = shadowOf(payScreen).getResultIntent();
        assertEquals("cancelled by the payment stand-in", 3, result.getIntExtra("pay_result", -1));
        assertEquals(12, result.getIntExtra("pay_type", -1)); // Alipay through Ipaynow

        JsonObject order = null;
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            // The order is matched by the out-order id the pay screen returned; if no order
            // matches, order stays null and the next line fails.
            if (o.getAsJsonObject().get("orderid").getAsString().equals(result.getStringExtra("pay_outorderid"))) {
                order = o.getAsJsonObject();
            }
        }
        assertEquals("1", order.get("userid").getAsString());
        assertEquals(4, order.get("producttype").getAsInt());
        assertEquals("2", order.get("goodsid").getAsString());
        // money is in fen: goods 2's ¥98 × 100 = 9800.
        assertEquals(9800, order.get("money").getAsInt());
        // State 0 is the order left unpaid.
        assertEquals(0, order.get("state").getAsInt());

        // back on the detail screen: the user is told it was not paid and the role stays on sale
        shadowOf(detail).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), result);
        settle(500);
        // Only checks that the toast mentions 支付, not its full wording.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("支付"));
        for (JsonElement g : server.data().getAsJsonArray("goods")) {
            // Goods 2 must still be at state 1 after the cancelled payment.
            if (g.getAsJsonObject().get("id").getAsString().equals("2")) assertEquals(1, g.getAsJsonObject().get("state").getAsInt());
        }
        assertTrue(detail.findViewById(R.id.tv_buy).isEnabled()); // and can be bought again
    }
}
