/*
 * Walks a logged-in seller from the trade tab's sell card to the sell form, then checks the form's
 * rules and a submission confirmed by an SMS code. The test picks the row showing 小号1, accepts the
 * rules dialog, fills the form, and submits it three times. A price of 5 and a four-character
 * title are each refused by a toast. The third submit starts the SMS screen for a result, and that
 * screen's result is handed back to the form by hand. After that, the server's goods array must
 * hold the new goods with the entered title and price.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.ApplySellRoleActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.ServerTest;

/** Selling a role: trade tab "sell", my sellable accounts, the form's rules, the SMS code to the bound phone, 10403. */
@RunWith(RobolectricTestRunner.class)
public class SellRoleJobTest extends ServerTest {

    @Test
    public void shortTitleIsRefusedThenTheSmsCodeSubmitsTheGoods() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_sell).performClick();
        Activity home = start(runUntilStarted(main, 1_000)); // my accounts that can be sold (10518)
        settle(1_000);
        ArrayList<View> rows = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(rows, "小号1", View.FIND_VIEWS_WITH_TEXT);
        ((View) rows.get(0).getParent().getParent()).findViewById(R.id.tv_option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick(); // the seller rules
        Intent next = runUntilStarted(home, 1_000);
        ApplySellRoleActivity sell = start(next);
        while (shadowOf(sell).getNextStartedActivityForResult() != null) ; // (the app-wide record of started screens)
        text(sell, R.id.et_role_name, "星辰剑客");
        text(sell, R.id.et_server_name, "1服");
        text(sell, R.id.et_price, "5");
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) sell.findViewById(R.id.et_price)).getInputType()); // whole yuan
        text(sell, R.id.et_title, "满级剑客出售");
        text(sell, R.id.et_reason, "装备齐全");

        sell.findViewById(R.id.tv_commit).performClick();
        // The six-character title is inside the allowed range, so this toast comes from the price
        // of 5 alone, one below the minimum of 6.
        assertEquals("定价不能低于6元", ShadowToast.getTextOfLatestToast());
        text(sell, R.id.et_price, "66");
        // 满级剑客 has four characters, two short of the six the next toast asks for.
        text(sell, R.id.et_title, "满级剑客");
        sell.findViewById(R.id.tv_commit).performClick();
        assertEquals("标题字数6-20字", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may have started the SMS screen.
        assertNull(shadowOf(sell).getNextStartedActivityForResult());

        // Eight characters, inside the 6-20 range, so this submit goes through to the SMS step.
        text(sell, R.id.et_title, "满级剑客装备齐全");
        sell.findViewById(R.id.tv_commit).performClick();
        ShadowActivity.IntentForResult sms = shadowOf(sell).getNextStartedActivityForResult();
        Activity smsScreen = start(sms.intent);
        smsScreen.findViewById(R.id.btn_get_code).performClick();
        settle(1_000);
        // The test asks the server for the code it sent to the bound phone and types it into the
        // screen's et_phone field.
        text(smsScreen, R.id.et_phone, server.smsCode("13800000001"));
        smsScreen.findViewById(R.id.btn_submit).performClick();
        // Robolectric does not deliver a finished screen's result by itself, so the SMS screen's
        // result code and intent are handed to the form, which then submits the goods.
        shadowOf(sell).receiveResult(sms.intent, shadowOf(smsScreen).getResultCode(), shadowOf(smsScreen).getResultIntent());
        settle(1_000);

        JsonObject added = null;
        JsonArray goods = server.data().getAsJsonArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            // Keeps the last goods whose altid is 101. If none matches, added stays null and the
            // assertion below throws.
            if (goods.get(i).getAsJsonObject().get("altid").getAsString().equals("101")) added = goods.get(i).getAsJsonObject();
        }
        assertEquals(goods.toString(), "满级剑客装备齐全", added.get("goodstitle").getAsString());
        // The form's 66 must be stored as a whole number, matching the digits-only price field.
        assertEquals(66, added.get("goodsprice").getAsInt());
        assertEquals("1", added.get("userid").getAsString());
    }

    /**
     * setText replaces the field's whole content, so calling this again overwrites the earlier
     * value instead of appending to it.
     */
    private static void text(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
