/*
 * Robolectric tests of coin top-up on `ChargeActivity`, both taking the free-amount option. The
 * first runs the payment screen the charge screen starts for a result, waits for it to finish,
 * finds the server's order by the result's order id, and feeds the result back to the charge
 * screen. The second checks that an oversized amount is refused before any payment screen is
 * started.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.common.pay.activity.PayOrderActivity;
import com.ixtero.android.ui.activity.ChargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTest;

/** Coin top-up from the wallet entry of the "mine" tab: a typed amount becomes an unpaid order. */
@RunWith(RobolectricTestRunner.class)
public class ChargeJobTest extends ServerTest {

    @Test
    public void typedAmountCreatesAnUnpaidCoinOrder() throws Exception {
        ChargeActivity charge = openWallet();

        charge.findViewById(R.id.layout_other_amount).performClick();
        charge.findViewById(R.id.tv_submit).performClick();
        // Submitting with the free-amount field still empty only shows this toast and starts
        // nothing.
        assertEquals("请选择或填入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) charge.findViewById(R.id.et_amount)).setText("66");
        charge.findViewById(R.id.tv_submit).performClick();

        ShadowActivity.IntentForResult pay = shadowOf(charge).getNextStartedActivityForResult();
        // The payment screen is started for a result with request code 16, which the charge screen
        // later gets back through `receiveResult`.
        assertEquals(16, pay.requestCode);
        PayOrderActivity payScreen = Robolectric.buildActivity(PayOrderActivity.class, pay.intent).setup().get();
        // Polls for at most 30 rounds of 100 ms, stopping as soon as the payment screen finishes
        // itself.
        for (int t = 0; t < 3_000 && !payScreen.isFinishing(); t += 100) settle(100);
        Intent result = shadowOf(payScreen).getResultIntent();
        assertEquals("cancelled by the payment stand-in", 3, result.getIntExtra("pay_result", -1));
        assertEquals(12, result.getIntExtra("pay_type", -1)); // Alipay through Ipaynow
        JsonObject order = null;
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            // If no order matches the returned id, `order` stays null and the next assertion
            // throws.
            if (o.getAsJsonObject().get("orderid").getAsString().equals(result.getStringExtra("pay_outorderid"))) {
                order = o.getAsJsonObject();
            }
        }
        // Product type 2 marks the order as a coin top-up.
        assertEquals(2, order.get("producttype").getAsInt());
        // The amount is stored in fen: 66 yuan × 100 = 6600.
        assertEquals(6600, order.get("money").getAsInt());
        // State 0 is the unpaid order left behind after the cancelled payment.
        assertEquals(0, order.get("state").getAsInt());

        // the screen is told it was not paid: no success dialog, the user sees why
        shadowOf(charge).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), result);
        // Idling the main looper lets the charge screen handle the result and show its toast
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("支付"));
    }

    /** 30 million yuan is 3e9 fen, past the order's int: no payment starts with a wrapped amount. */
    @Test
    public void anAmountPastTheOrderRangeStartsNoPayment() throws Exception {
        ChargeActivity charge = openWallet();

        charge.findViewById(R.id.layout_other_amount).performClick();
        ((EditText) charge.findViewById(R.id.et_amount)).setText("30000000");
        charge.findViewById(R.id.tv_submit).performClick();
        assertEquals("充值金额过大", ShadowToast.getTextOfLatestToast());
        // Drains every recorded start; none may be the payment screen. The worked number is
        // 30,000,000 × 100 = 3,000,000,000, above `Integer.MAX_VALUE` of 2,147,483,647.
        for (Intent started; (started = shadowOf(charge).getNextStartedActivity()) != null; ) {
            assertNotEquals(PayOrderActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
