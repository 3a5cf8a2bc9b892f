/*
 * Opens screens reachable from a game's detail page, checks each list against the seeded server
 * data, then follows one row and checks the target class and extras of the intent it starts.
 * openFromDetail watches the detail field for the started intent, so each test assigns detail with
 * openGameDetail before calling it, and each later jump in a test is still read from that same
 * page.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.GameActsListActivity;
import com.ixtero.android.ui.activity.GameDetailServicesActivity;
import com.ixtero.android.ui.activity.GameNoticeActivity;
import com.ixtero.android.ui.activity.GameTradingListActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui2.activity.GameActivityActivity;
import com.ixtero.android.ui2.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui2.activity.TradeDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.JumpHelper;
import testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensJobsTest extends ServerTest {
    /**
     * Set first in each test; openFromDetail reads the next started intent from this activity.
     */
    private Activity detail;

    /** Runs jump with the detail page on top, starts the screen it opens and waits for its list rows. */
    private Activity openFromDetail(Runnable jump, Class<?> expected) throws Exception {
        jump.run();
        Intent intent = runUntilStarted(detail, 1000);
        // Comparing the component's class name makes the test fail at once if the jump started a
        // different screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = start(intent);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waits only for the first row; the row counts checked later are read after this returns.
        until(() -> list.getChildCount() > 0);
        return screen;
    }

    private static String texts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    @Test
    public void noticesOfTheGameOpenTheirWelfare() throws Exception {
        detail = openGameDetail("1001");
        Activity notices = openFromDetail(() -> detail.findViewById(R.id.cl_notice).performClick(), GameNoticeActivity.class);
        // The notices list shows the activity page address built from the test server's own URL.
        assertTrue(texts(notices), texts(notices).contains(server.url() + "page/activity.html"));
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        list.getChildAt(1).performClick(); // the type-2 notice opens welfare 1
        Intent next = runUntilStarted(notices, 1000);
        assertEquals(GameWelfareDetailActivity.class.getName(), next.getComponent().getClassName());
        // The welfare id travels as the string "1", not as an int.
        assertEquals("1", next.getStringExtra("KEY_WELFARE_ID"));
    }

    @Test
    public void serverScheduleOfTheGame() throws Exception {
        detail = openGameDetail("1001");
        Activity services = openFromDetail(() -> JumpHelper.openGameDetailServices("1001"), GameDetailServicesActivity.class);
        String texts = texts(services);
        assertTrue(texts, texts.contains("1服") && texts.contains("2服") && texts.contains("3服"));
        // The raw seconds are multiplied by 1000 for Date and formatted as month-day hour:minute
        // in the JVM's default time zone.
        String opens = new SimpleDateFormat("MM-dd HH:mm").format(new Date(1796774400L * 1000)); // 1服 in seed.json
        // The screen must show the formatted time and never the raw epoch number.
        assertTrue(texts, texts.contains(opens) && !texts.contains("1796774400"));
    }

    @Test
    public void exclusiveActivitiesOfTheGame() throws Exception {
        detail = openGameDetail("1001");
        Activity acts = openFromDetail(() -> JumpHelper.openGameActivity("1001"), GameActivityActivity.class);
        String page = server.url() + "page/activity.html";
        assertTrue(texts(acts), texts(acts).contains(page));
        assertEquals(2, ((RecyclerView) acts.findViewById(R.id.recycler_view)).getChildCount()); // 1001's two, not 1003's
        // This jump is still read from detail, not from the activities screen opened above.
        Activity list = openFromDetail(() -> JumpHelper.openGameAct("1001"), GameActsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(0).performClick();
        Intent web = runUntilStarted(list, 1000);
        assertEquals(GameWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("EXTRA_WEB_URL"));
    }

    @Test
    public void rolesOnSaleForTheGameOpenTheirDetail() throws Exception {
        detail = openGameDetail("1001");
        // The trading list is started with a hand-built intent carrying the same key_app_id extra
        // as the other detail screens.
        Intent intent = new Intent(detail, GameTradingListActivity.class).putExtra("key_app_id", "1001");
        Activity trading = start(intent);
        RecyclerView list = trading.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() > 0);
        assertTrue(texts(trading), texts(trading).contains("¥98") && texts(trading).contains("区服：3服"));
        assertEquals(1, list.getChildCount()); // goods 2 of game 1001 only
        list.getChildAt(0).performClick();
        Intent next = runUntilStarted(trading, 1000);
        assertEquals(TradeDetailActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails against 2 instead of passing.
        assertEquals(2, next.getIntExtra("KEY_GOODS_ID", 0));
    }
}
