/*
 * Covers the seller's trade records and two older trade screens, reading results from the UI and
 * from the server's stored data. The helpers row and goods find a list row by its text and a goods
 * record by id, and the tests poll with until because the lists load asynchronously. One test
 * recreates the record screen to check that the sold page refills after rotation. Another takes
 * goods 1 off the shelf and reprices goods 2, checking both the server's state and each row's
 * status text. The last two open older screens through JumpHelper and check what they list.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.RoleTradeHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import adapter.TabFragmentAdapter;
import app.dialog.JumpHelper;

import testing.ServerTest;

/** Trade history jobs: my sold goods taken off the shelf or repriced, the older trade screens. */
@RunWith(RobolectricTestRunner.class)
public class TradeHistoryJobsTest extends ServerTest {

    /** The row of the list that shows the text. */
    private static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one match is required so the row is unambiguous; a second row with the same text
        // fails here with the text as the message.
        assertEquals(text, 1, found.size());
        View view = found.get(0);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    private JsonObject goods(String id) {
        // Reads the server's live data on each call, so polling through it sees state written
        // after a request.
        for (JsonElement g : server.data().getAsJsonArray("goods")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no goods " + id);
    }

    @Test
    public void tradeRecordsComeBackAfterRotation() throws Exception {
        logInByPhone("13900000003");
        // The record screen is built directly with this extra, without passing through the main
        // screen.
        Intent sell = new Intent(RuntimeEnvironment.getApplication(), RoleTradeHistoryActivity.class).putExtra("KEY_TRADE_TYPE", 1);
        ActivityController<RoleTradeHistoryActivity> history = Robolectric.buildActivity(RoleTradeHistoryActivity.class, sell).setup();
        try {
            // Waits for the page tagged f1 before recreating, so the rebuild has a page to
            // restore.
            until(() -> history.get().getSupportFragmentManager().findFragmentByTag("f1") != null);
            history.recreate(); // the pages' TradeHistoryFragments are rebuilt by the fragment manager
            // After recreate, history.get() returns the new activity, so the fragment is looked up
            // again and not reused from before.
            until(() -> visibleTexts(history.get().getSupportFragmentManager().findFragmentByTag("f1").getView()).contains("¥300"));
        } finally {
            // Tears the controller down even when a wait fails, so the activity does not outlive
            // the test.
            history.pause().stop().destroy();
        }
    }

    /** Selling page, "records": the sold tab of ui2 RoleTradeHistoryActivity (10404), its off-shelf (10406) and price (10407). */
    @Test
    public void sellerTakesGoodsOffTheShelfAndChangesAPrice() throws Exception {
        logInByPhone("13900000003");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_sell).performClick();
        Activity home = start(runUntilStarted(main, 1_000));
        home.findViewById(R.id.cl_record).performClick();
        RoleTradeHistoryActivity history = start(runUntilStarted(home, 1_000));
        until(() -> history.getSupportFragmentManager().findFragmentByTag("f1") != null);
        // This page's view stays in use below, so the later text checks read the same list after
        // each server change.
        View sold = history.getSupportFragmentManager().findFragmentByTag("f1").getView();
        RecyclerView list = sold.findViewById(R.id.recycler_view);

        row(sold, "¥300").findViewById(R.id.tv_cancel).performClick(); // goods 1: off the shelf
        shadowOf(Looper.getMainLooper()).idle();
        // The off-shelf request is sent only when this confirmation is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Waits for both the server record (state 2) and the refreshed row, since either can lag
        // behind the other.
        until(() -> goods("1").get("state").getAsInt() == 2 && visibleTexts(sold).contains("已下架"));
        // row() must still find exactly one ¥300 row, now labelled as taken off the shelf.
        assertTrue(visibleTexts(row(sold, "¥300")).contains("已下架"));

        list.scrollToPosition(1); // goods 2: a new price (the list must not reload itself for ever on its last row)
        // Idling after the scroll binds the second row so row() can find ¥98.
        shadowOf(Looper.getMainLooper()).idle();
        row(sold, "¥98").findViewById(R.id.tv_modify_price).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.price_input)).setText("5");
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) price.findViewById(R.id.price_input)).getInputType()); // whole yuan
        // A price of 5 is below the minimum of 6, so this toast appears and the same dialog is
        // used again for the second attempt.
        price.findViewById(R.id.tv_confirm).performClick();
        assertEquals("售价不能低于6元", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.price_input)).setText("66");
        price.findViewById(R.id.tv_confirm).performClick();
        // The new price must reach both the server and the list, after which the row is found by
        // its new price.
        until(() -> goods("2").get("goodsprice").getAsInt() == 66 && visibleTexts(sold).contains("¥66"));
        // A repriced goods keeps its on-sale status.
        assertTrue(visibleTexts(row(sold, "¥66")).contains("出售中"));
    }

    /** ui ChoseSellRoleActivity, as the older game page's trade tab opens it (JumpHelper.openChoseSellRole, 10508). */
    @Test
    public void choseSellRoleListsMyAccountsInTheGame() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        // The helper is called statically, and the intent it starts is collected through the main
        // screen.
        JumpHelper.openChoseSellRole("1001");
        Activity chose = start(runUntilStarted(main, 1_000));
        // The list is read only once 小号1 has loaded, so the check below sees the full list.
        until(() -> visibleTexts(chose.findViewById(R.id.recycler_view)).contains("小号1"));
        String shown = visibleTexts(chose.findViewById(R.id.recycler_view));
        assertTrue(shown, shown.contains("星海远征") && !shown.contains("小号2")); // alt 102 is in another game
    }

    /** ui MyTransHistoryActivity, as the older sell form opens it after applying (JumpHelper.openMyTransHistory, 10404), its sell tab. */
    @Test
    public void myTransHistoryListsWhatISell() throws Exception {
        logInByPhone("13900000003");
        MainActivity main = start(MainActivity.class);
        JumpHelper.openMyTransHistory();
        Activity history = start(runUntilStarted(main, 1_000));
        ViewPager pager = history.findViewById(R.id.view_pager);
        // Two pages mean the adapter has been filled, so the tabs are read only after that.
        until(() -> pager.getAdapter().getCount() == 2);
        String texts = visibleTexts(history.getWindow().getDecorView());
        assertTrue(texts, texts.contains("我的交易")); // BaseTitleActivity's title bar
        // Index 1, the second tab, must be the sell tab.
        TabLayout.Tab tab = ((TabLayout) history.findViewById(R.id.tab_layout)).getTabAt(1);
        assertEquals("出售", tab.getText());
        // Clicking the tab's view, not selecting it in code, checks that the tab actually switches
        // the pager.
        tab.view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The sold page is taken from the adapter at position 1 and polled until its goods show.
        View sold = ((TabFragmentAdapter) pager.getAdapter()).getItem(1).getView();
        until(() -> visibleTexts(sold).contains("¥300"));
        assertTrue(visibleTexts(sold).contains("出售中"));
    }
}
