/*
 * Drives the message, comment-detail, discount-report, server-list and unlock screens against the
 * test server. Every test reaches its screen through a JumpHelper call made while MainActivity is
 * in front, and open fixes the needed order: main screen, then jump, then starting the intent the
 * jump produced. Tests seed or read the server's JSON store through server.data() around the UI
 * steps, so what a screen shows or sends can be compared with what the server holds.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.dialog.JumpHelper;
import testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DetailMoreJobsTest extends ServerTest {

    /** Opens a screen through JumpHelper from the main screen, as the program's callers do. */
    private Activity open(Runnable jump) throws Exception {
        // runUntilStarted below watches main for the intent the jump starts, so main is started
        // and given time before the jump runs.
        MainActivity main = start(MainActivity.class);
        settle(500);
        jump.run();
        // The jump only asks for the screen; start turns the captured intent into a running
        // activity, which is settled again before it is returned.
        Activity screen = start(runUntilStarted(main, 1000));
        settle(1000);
        return screen;
    }

    /**
     * Counts a top-level array in the server store; a name that is absent makes getAsJsonArray
     * return null, and size() then throws NullPointerException.
     */
    private int count(String collection) {
        return server.data().getAsJsonArray(collection).size();
    }

    @Test
    public void myMessagesListNoticesAndRepliesToMyComments() throws Exception {
        // The message screen is opened with a logged-in session.
        logIn("player01", "pass1234");
        Activity msg = open(JumpHelper::openMyMsg);
        String texts = visibleTexts(msg.getWindow().getDecorView());
        // The trailing newline ties the match to the end of one visible text, so the title cannot
        // pass as part of a longer string.
        assertTrue(texts, texts.contains("系统维护通知\n"));
        // Switching to the interaction tab loads other rows, so the test settles before reading
        // the texts again.
        click(msg.getWindow().getDecorView(), "互动消息");
        settle(1000);
        texts = visibleTexts(msg.getWindow().getDecorView());
        assertTrue(texts, texts.contains("同意楼主。"));
    }

    @Test
    public void leavingMyMessagesBeforeTheyArriveIsSafe() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        settle(500);
        JumpHelper.openMyMsg();
        Intent intent = runUntilStarted(main, 1000);
        // setup() creates, starts and resumes the screen straight from the captured intent, and
        // pause, stop and destroy all happen while the lock is still held.
        synchronized (server) { // the server answers only once the user has backed out
            ActivityController<MyMsgActivity> msg = Robolectric.buildActivity(MyMsgActivity.class, intent).setup();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            msg.pause().stop().destroy();
        }
        // The only check is that this settle, in which the held answer arrives after the screen is
        // destroyed, throws nothing.
        settle(1000);
    }

    @Test
    public void commentDetailShowsTheCommentAndItsReply() throws Exception {
        // No log-in here; the comment and its reply must both appear on the one screen.
        Activity detail = open(() -> JumpHelper.openCommentDetail("1001", "1"));
        String texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts, texts.contains("画面很好，玩法丰富！"));
        assertTrue(texts, texts.contains("同意楼主。"));
    }

    @Test
    public void reportACheaperDiscount() throws Exception {
        logIn("player01", "pass1234");
        // The count is taken before the screen opens, so the assertion below demands exactly one
        // new report.
        int before = count("discountreports");
        Activity report = open(() -> JumpHelper.openReportDiscount("1001", "星海远征"));
        ((EditText) report.findViewById(R.id.et_platform)).setText("别家平台");
        ((EditText) report.findViewById(R.id.et_first_charge)).setText("0.05");
        ((EditText) report.findViewById(R.id.et_contact)).setText("13800000001");
        report.findViewById(R.id.btn_submit).performClick();
        settle(1000);
        // A successful submit both finishes the screen and shows the success toast; the server
        // record is checked after these.
        assertTrue(report.isFinishing());
        assertEquals("举报成功，等待客服处理", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, count("discountreports"));
        JsonArray reports = server.data().getAsJsonArray("discountreports");
        // The newest report is read as the array's last element; it must carry the game id given
        // to the jump and the three typed values unchanged, the charge kept as the string "0.05".
        JsonObject last = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("1001", last.get("toappid").getAsString());
        assertEquals("别家平台", last.get("discount_platform").getAsString());
        assertEquals("0.05", last.get("first_charge").getAsString());
        assertEquals("13800000001", last.get("contact").getAsString());
    }

    @Test
    public void serverListSetsAnOpeningReminder() throws Exception {
        // Adds a server for game 1001 whose open time is in epoch seconds:
        // currentTimeMillis()/1000 plus 3 * 86400, that is 259200 seconds ahead.
        JsonObject upcoming = new JsonObject();
        upcoming.addProperty("appid", "1001");
        upcoming.addProperty("serverid", "s4");
        upcoming.addProperty("servername", "4服");
        upcoming.addProperty("opentime", System.currentTimeMillis() / 1000 + 3 * 86400);
        server.data().getAsJsonArray("servers").add(upcoming);
        // Both calendar permissions are granted before the screen opens, so no permission prompt
        // stands between the tap and the reminder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // The phone's calendar already holds the app's local calendar (Robolectric has no calendar provider).
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(android.provider.CalendarContract.Calendars.CONTENT_URI, new org.robolectric.fakes.BaseCursor() {
            // moveToFirst returning true gives the cursor one row, and getLong returns 1 for any
            // column, so the calendar lookup yields id 1.
            @Override public boolean moveToFirst() { return true; }
            @Override public long getLong(int column) { return 1; }
            @Override public void close() { }
        });
        Activity detail = open(() -> JumpHelper.openGameDetail("1001"));
        // The server row opens a dialog, read below as the latest dialog Robolectric has seen.
        detail.findViewById(R.id.cl_server).performClick();
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.getWindow().getDecorView();
        String texts = visibleTexts(list);
        assertTrue(texts, texts.contains("勾选下方开服，开服前可收到日历提醒"));
        // The list must show both the added server's name and the already-open label of the seeded
        // ones.
        assertTrue(texts, texts.contains("4服") && texts.contains("已开服"));
        click(list, "4服");
        settle(200);
        assertEquals("预约成功，开服前15分钟将通过日历提醒您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlockTheGamesDiscount() throws Exception {
        for (JsonElement e : server.data().getAsJsonArray("games")) { // the unlock shows where no discount does
            // Only game 1004's record is changed, and the change is made before log-in and before
            // the detail screen opens.
            if (e.getAsJsonObject().get("appid").getAsString().equals("1004")) e.getAsJsonObject().addProperty("discountshow", 0);
        }
        logIn("player01", "pass1234");
        Activity detail = open(() -> JumpHelper.openGameDetail("1004"));
        detail.findViewById(R.id.page_entry_view).performClick();
        settle(1000);
        // held becomes true when any unlock record pairs user id 1 with game 1004; the |= keeps it
        // true once found.
        boolean held = false;
        for (JsonElement e : server.data().getAsJsonArray("unlocks")) {
            JsonObject o = e.getAsJsonObject();
            held |= o.get("userid").getAsString().equals("1") && o.get("appid").getAsString().equals("1004");
        }
        assertTrue(held);
        // Beyond the server record, the latest dialog must show the unlock success text.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("解锁成功"));
    }
}
