/*
 * Each test calls PaymentLauncher from a bare FragmentActivity, builds the pay screen from the
 * intent the caller recorded, and pumps the main looper through waitFor until that screen
 * finishes. The test then reads the returned extras and checks them against the orders in the
 * server's JSON data. The second test never logs in and relies on ServerTest clearing the session
 * before each test.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.common.pay.activity.PayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import order.PayOrder;
import testing.ServerTest;

/**
 * A coin recharge through the pay path: PaymentLauncher opens the pay screen for request code 16,
 * the screen creates the order on the server, and the result that comes back says not paid while
 * the server keeps the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentLauncherTest extends ServerTest {

    @Test
    public void rechargeCreatesAnUnpaidOrderAndReturnsNotPaid() throws Exception {
        logIn("player01", "pass1234");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayOrder order = new PayOrder();
        order.setAmount(5000);

        // The third argument is expected back as the stored order's producttype, and the amount
        // set above as its money.
        PaymentLauncher.startPay(caller, 32, 2, order);

        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(16, started.requestCode);
        // Robolectric records an activity started for a result instead of launching it, so the pay
        // screen is built here from the recorded intent.
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, started.intent).setup().get();
        waitFor(pay);

        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals("cancelled by the payment stand-in", 3, result.getIntExtra("pay_result", -1));
        assertEquals(12, result.getIntExtra("pay_type", -1)); // Alipay through Ipaynow
        JsonObject stored = null;
        // Scans every server order for the id the screen returned; if none matches, stored stays
        // null and the next assertion fails.
        for (JsonElement o : server.data().getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("orderid").getAsString().equals(result.getStringExtra("pay_outorderid"))) {
                stored = o.getAsJsonObject();
            }
        }
        assertNotNull(stored);
        assertEquals("1", stored.get("userid").getAsString());
        assertEquals(2, stored.get("producttype").getAsInt());
        assertEquals(5000, stored.get("money").getAsInt());
        // State 0 is the unpaid state that the server keeps, because the payment came back
        // cancelled.
        assertEquals(0, stored.get("state").getAsInt());
    }

    @Test
    public void orderRefusedByTheServerComesBackAsFailedWithItsMessage() throws Exception {
        // There is no logIn here, so the session is empty and the server refuses to create the
        // order.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayOrder order = new PayOrder();
        order.setAmount(3000);
        order.setGoodsId("1");
        // Counted before the call so that the last assertion proves the refused order added
        // nothing.
        int ordersBefore = server.data().getAsJsonArray("orders").size();

        PaymentLauncher.startPay(caller, 33, 4, order);

        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, started).setup().get();
        waitFor(pay);

        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(2, result.getIntExtra("pay_result", -1));
        // The server's refusal text is passed through unchanged as pay_msg.
        assertEquals("请先登录", result.getStringExtra("pay_msg"));
        assertEquals(ordersBefore, server.data().getAsJsonArray("orders").size());
    }

    private static void waitFor(Activity activity) throws Exception {
        // This runs at most 500 rounds of a 10 ms sleep and a looper idle, about 5 s of wall time.
        // The sleep gives replies from other threads time to be posted before the idle runs them.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
