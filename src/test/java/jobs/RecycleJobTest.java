/*
 * Recycles alt 101 through the hub, detail and SMS screens and checks its status in the server
 * data. A first apply is answered with a wrong code and must leave the status at 0. A second goes
 * through the real SMS screen with the code the server issued, after which the result screen
 * starts and the status becomes 1. alt101 and allViews are lookups over the server JSON and the
 * view tree.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui2.activity.RecycleSubAccountActivity;
import com.ixtero.android.ui2.activity.RecycleSubAccountDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import testing.ServerTest;

/** Recycling a sub-account: hub list (10414), detail (10415), SMS code (a wrong one is refused), 10416. */
@RunWith(RobolectricTestRunner.class)
public class RecycleJobTest extends ServerTest {

    @Test
    public void recycleWithTheSmsCodeMarksTheAccountRecycled() throws Exception {
        logIn("player01", "pass1234");
        // the intent JumpHelper.openRecycleSubAccount builds (jump 312)
        FragmentActivity hub = start(new Intent(RuntimeEnvironment.getApplication(), RecycleSubAccountActivity.class));
        settle(1_000);
        View option = null;
        for (View v : allViews(hub.getWindow().getDecorView())) {
            // option == null keeps the first shown tv_option met in pre-order, which the next
            // assertion expects to belong to alt 101.
            if (v.getId() == R.id.tv_option && v.isShown() && option == null) option = v;
        }
        option.performClick();
        Intent next = runUntilStarted(hub, 1_000);
        assertEquals("101", next.getStringExtra("INTENT_KEY_ALT_ID"));
        RecycleSubAccountDetailActivity detail = start(next);
        while (shadowOf(detail).getNextStartedActivityForResult() != null) ; // (the app-wide record of started screens)
        settle(1_000);

        detail.findViewById(R.id.btn_apply).performClick();
        ShadowActivity.IntentForResult wrong = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(9, wrong.requestCode); // GetSmsOnlyActivity
        // Feeds a result straight back instead of running the SMS screen; the code 000000 is
        // refused, so the toast shows and the status stays 0.
        shadowOf(detail).receiveResult(wrong.intent, Activity.RESULT_OK, new Intent().putExtra("KEY_CODE", "000000"));
        settle(1_000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alt101().get("status").getAsInt());

        detail.findViewById(R.id.btn_apply).performClick();
        ShadowActivity.IntentForResult sms = shadowOf(detail).getNextStartedActivityForResult();
        Activity smsScreen = start(sms.intent);
        smsScreen.findViewById(R.id.btn_get_code).performClick();
        settle(1_000);
        ((EditText) smsScreen.findViewById(R.id.et_phone)).setText(server.smsCode("13800000001"));
        smsScreen.findViewById(R.id.btn_submit).performClick();
        // The SMS screen's own result code and intent are handed back to the detail screen as if
        // it had returned.
        shadowOf(detail).receiveResult(sms.intent, shadowOf(smsScreen).getResultCode(), shadowOf(smsScreen).getResultIntent());
        Intent result = runUntilStarted(detail, 1_000);

        assertEquals("com.ixtero.android.ui2.activity.RecycleResultActivity", result.getComponent().getClassName());
        assertEquals(1, alt101().get("status").getAsInt());
    }

    private JsonObject alt101() {
        JsonObject found = null;
        for (JsonElement a : server.data().getAsJsonArray("alts")) {
            // Keeps the last alt with id 101; if none exists it returns null and the caller's
            // getAsInt throws.
            if (a.getAsJsonObject().get("altid").getAsString().equals("101")) found = a.getAsJsonObject();
        }
        return found;
    }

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
