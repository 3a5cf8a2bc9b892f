/*
 * Runs one transfer application end to end, then reads it back from the server and from the record
 * tab. The test opens the centre, taps a game, and applies from its detail. It fills the form by
 * choosing the first entry of each drop-down with pick and the first plan on the plan screen. pick
 * and allViews handle the popups: each popup's content is measured and laid out by hand so its
 * RecyclerView has rows to tap. The last stored transfer must carry the chosen user, game, account
 * and rule, and the record list must show names, not ids.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui2.activity.ApplyTransferGameActivity;
import com.ixtero.android.ui2.activity.TransferGameCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import testing.ServerTest;

/**
 * Transfer to a new game: centre list (10120) -> game detail (10121 state 0) -> the application
 * form (10123 lists, the plan screen) -> 10124 stores the application.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferJobTest extends ServerTest {

    @Test
    public void applicationFromTheCentreIsStoredByTheServer() throws Exception {
        logIn("player01", "pass1234");
        // the intent JumpHelper.openTransferGameCenter builds (jump 311)
        FragmentActivity centre = start(new Intent(RuntimeEnvironment.getApplication(), TransferGameCenterActivity.class));
        settle(1_000);
        click(centre.getWindow().getDecorView(), "三国霸业");
        Activity detail = start(runUntilStarted(centre, 1_000));
        settle(1_000);
        detail.findViewById(R.id.btn_apply).performClick();
        Intent next = runUntilStarted(detail, 1_000);
        // The detail passes the tapped game's app id on to the form.
        assertEquals("1003", next.getStringExtra("INTENT_KEY_APP_ID"));
        ApplyTransferGameActivity apply = start(next);

        pick(apply, R.id.tv_roll_out_game);        // 星海远征 (1001), my account 101
        pick(apply, R.id.tv_roll_out_sub_account);
        apply.findViewById(R.id.tv_transfer_game_activity).performClick();
        // The plan screen is started for a result, so it is read from the shadow's for-result
        // record and not with runUntilStarted.
        ShadowActivity.IntentForResult plans = shadowOf(apply).getNextStartedActivityForResult();
        Activity planScreen = start(plans.intent);
        // Selects the first plan by its iv_select view; the stored ruleid is checked below to be
        // 3.
        allViews(planScreen.getWindow().getDecorView(), R.id.iv_select).get(0).performClick();
        // Going back ends the plan screen, and its result code and intent are read afterwards.
        planScreen.onBackPressed();
        // The result is delivered to the form by hand, as Robolectric does not return it.
        shadowOf(apply).receiveResult(plans.intent, shadowOf(planScreen).getResultCode(), shadowOf(planScreen).getResultIntent());
        pick(apply, R.id.tv_transfer_to_server_name);
        pick(apply, R.id.tv_transfer_to_role_name);
        apply.findViewById(R.id.btn_apply).performClick();
        settle(1_000);

        // A successful application finishes the form.
        assertTrue(apply.isFinishing());
        // The newest transfer is taken as the last element of the array.
        JsonObject stored = server.data().getAsJsonArray("transfers").get(server.data().getAsJsonArray("transfers").size() - 1).getAsJsonObject();
        assertEquals("1", stored.get("userid").getAsString());
        assertEquals("1003", stored.get("appid").getAsString());
        assertEquals("小号1", stored.get("altname").getAsString());
        assertEquals("3", stored.get("ruleid").getAsString());

        FragmentActivity records = start(new Intent(RuntimeEnvironment.getApplication(), TransferGameCenterActivity.class));
        click(records.getWindow().getDecorView(), "转游记录");
        settle(1_000);
        // The record page is found by fragment type among all fragments, and findFirst().get()
        // throws if it is absent.
        String shown = visibleTexts(records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.home.TransferRecordFragment).findFirst().get().getView());
        assertTrue(shown, shown.contains("2服\u3000江东小霸王\n")); // the names of the server and role picked, not their ids
    }

    /** Taps a selector of the form and the first entry of the list it drops down. */
    private static void pick(Activity form, int selector) throws Exception {
        form.findViewById(selector).performClick();
        settle(500);
        // The drop-down is taken as the application's most recent popup window.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is measured at exactly 1000 px wide and at most 2000 px tall, then
        // laid out at that size, so the RecyclerView creates its rows before one is clicked.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 1000, popup.getMeasuredHeight());
        RecyclerView list = null;
        // Keeps the first RecyclerView met in the depth-first walk; the list == null test stops
        // later ones from replacing it.
        for (View v : allViews(popup, View.NO_ID)) if (v instanceof RecyclerView && list == null) list = (RecyclerView) v;
        // getChildAt(0) is the first laid-out row; with no rows it returns null and the click
        // throws.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, parent before children. NO_ID collects every view, and any other id collects
     * only the views carrying that id.
     */
    private static ArrayList<View> allViews(View root, int id) {
        ArrayList<View> out = new ArrayList<>();
        if (id == View.NO_ID || root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(allViews(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
