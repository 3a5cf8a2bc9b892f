/*
 * Exercises the rebate, activity and gift screens against the server's JSON data. One test applies
 * for a rebate in the older centre, first hitting the remark length check, then verifies the
 * stored record, the history and both detail screens. Two tests check that only game 1001's
 * rebates and activities are listed and that a tap starts the detail or web page with the right
 * extras. The last seeds claimed gifts and reads them per tab and through the clipboard. shown
 * polls until the given texts appear, and page picks a tab fragment's view.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.ApplyDetailActivity;
import com.ixtero.android.ui.activity.ApplyRebateActivity;
import com.ixtero.android.ui.activity.GameWebActivity;
import com.ixtero.android.ui.activity.GameWelfareActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyGiftListActivity;
import com.ixtero.android.ui.activity.RebateActivity;
import com.ixtero.android.ui.activity.RebateHistoryActivity;
import com.ixtero.android.ui2.activity.GameWelfareDetailActivity;
import com.ixtero.android.ui2.activity.MyGiftActivity;
import com.ixtero.android.ui2.activity.RebateActivityActivity;
import com.ixtero.android.ui2.activity.RebateApplyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.JumpHelper;
import testing.ServerTest;

/** The older rebate centre, a game's rebate and activity lists, my gifts against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RebateJobsTest extends ServerTest {

    @Test
    public void rebateAppliedInTheOlderCentreIsStoredAndShownInItsHistory() throws Exception {
        logIn("player01", "pass1234");
        Activity centre = start(RebateActivity.class); // declared; nothing in the program opens it
        // shown waits for the title and the help link, which come with the reply, before the whole
        // text is checked.
        String shown = shown(centre.getWindow().getDecorView(), "充值返利", "如何找回密码？");
        assertTrue(shown, shown.contains("充值返利") && shown.contains("返利审核通过后1-3个工作日发放。") && shown.contains("如何找回密码？"));
        centre.findViewById(R.id.btn_apply).performClick();
        Activity apply = start(runUntilStarted(centre, 500));
        assertTrue(apply instanceof ApplyRebateActivity);
        shown = visibleTexts(apply.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星海远征") && shown.contains("player01") && shown.contains("单日充值满100元返利10%"));

        // Builds exactly 500 copies of 字 by replacing each NUL of a 500-char array; the toast
        // asserted next shows that the app refuses a remark of this length.
        fill(apply, R.id.et_remark, new String(new char[500]).replace('\0', '字'));
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("备注内容不能多于500字", ShadowToast.getTextOfLatestToast());
        // The remark is cleared, so the second submit differs only by the filled server, role name
        // and role id.
        fill(apply, R.id.et_remark, "");
        fill(apply, R.id.et_server, "1服");
        fill(apply, R.id.et_role_name, "星辰剑客");
        fill(apply, R.id.et_role_id, "r1001");
        apply.findViewById(R.id.btn_submit).performClick();
        // The screen finishes once the submit succeeds; up to 250 settle(100) rounds are allowed
        // before the record is read.
        for (int t = 0; t < 250 && !apply.isFinishing(); t++) settle(100);
        JsonArray records = server.data().getAsJsonArray("rebaterecords");
        assertEquals(1, records.size());
        JsonObject record = records.get(0).getAsJsonObject();
        // The record carries game id 1001 from the apply form plus the three typed fields, joined
        // below into one string so they are compared in a single assertion.
        assertEquals("1001", record.get("appid").getAsString());
        assertEquals("20261201", record.get("rechargeymd").getAsString());
        assertEquals("1服 星辰剑客 r1001", record.get("servername").getAsString() + " "
                + record.get("rolename").getAsString() + " " + record.get("role").getAsString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());

        Activity history = start(RebateHistoryActivity.class); // declared; nothing in the program opens it
        shown = shown(history.getWindow().getDecorView(), "审核中");
        assertTrue(shown, shown.contains("星海远征") && shown.contains("审核中"));
        click(history.getWindow().getDecorView(), "审核中");
        // next is kept because its KEY_REBATE_APPLY_DETAIL extra is reused below to open the older
        // detail screen with the same record.
        Intent next = runUntilStarted(history, 500);
        Activity detail = start(next);
        assertTrue(detail instanceof RebateApplyDetailActivity);
        shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星辰剑客") && shown.contains("1服") && shown.contains("20261201"));
        Activity older = start(new Intent(history, ApplyDetailActivity.class) // the older detail, given the same record
                .putExtra("KEY_DATA", (android.os.Parcelable) next.getParcelableExtra("KEY_REBATE_APPLY_DETAIL")));
        shown = visibleTexts(older.getWindow().getDecorView());
        assertTrue(shown, shown.contains("星海远征") && shown.contains("星辰剑客") && shown.contains("r1001") && shown.contains("20261201"));
    }

    @Test
    public void rebateActivitiesOfAGameAreListed() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The jump starts the list screen; runUntilStarted then picks up that started intent from
        // main.
        JumpHelper.openRebateActivity("1001");
        Activity list = start(runUntilStarted(main, 500));
        assertTrue(list instanceof RebateActivityActivity);
        String shown = shown(list.getWindow().getDecorView(), "单日充值满100元返利");
        // The cumulative rebate text must be absent from this game's list.
        assertTrue(shown, shown.contains("单日充值满100元返利") && !shown.contains("累计充值满500元返利"));
        list.findViewById(R.id.tv_option).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(GameWelfareDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tap passes welfare id 1, as a string extra, to the welfare detail screen.
        assertEquals("1", detail.getStringExtra("KEY_WELFARE_ID"));
    }

    @Test
    public void gameWelfareScreenListsActivitiesAndRebatesOfTheGame() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The screen the jump started is brought up from main, and its item_tag_activity tap
        // starts the welfare screen checked below.
        JumpHelper.dispatchJumpSimple(WelfareJobsTest.jump(201, "1001", ""));
        Activity game = start(runUntilStarted(main, 500));
        game.findViewById(R.id.item_tag_activity).performClick();
        FragmentActivity welfare = start(runUntilStarted(game, 500));
        assertTrue(welfare instanceof GameWelfareActivity);
        // page takes the first ActivityListFragment; shown waits for the row's relative page path
        // to appear before the rows are counted.
        View activities = page(welfare, app.ui.fragment.ActivityListFragment.class, 0);
        shown(activities, "page/activity.html");
        RecyclerView rows = activities.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount()); // the two of game 1001, not 1003's
        rows.getChildAt(0).performClick();
        Intent page = shadowOf(welfare).getNextStartedActivity();
        assertEquals(GameWebActivity.class.getName(), page.getComponent().getClassName());
        // The web page extra is the server's base url joined with the relative path shown in the
        // row.
        assertEquals(server.url() + "page/activity.html", page.getStringExtra("EXTRA_WEB_URL"));

        // Clicking the 返利活动 tab text switches pages; the GameWelfareFragment view is then looked
        // up the same way.
        click(welfare.getWindow().getDecorView(), "返利活动");
        View rebates = page(welfare, app.ui.fragment.GameWelfareFragment.class, 0);
        String shown = shown(rebates, "单日充值满100元返利");
        assertTrue(shown, shown.contains("单日充值满100元返利") && !shown.contains("累计充值满500元返利"));
        rebates.findViewById(R.id.tv_option).performClick();
        Intent detail = shadowOf(welfare).getNextStartedActivity();
        assertEquals(GameWelfareDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("KEY_WELFARE_ID"));
    }

    @Test
    public void myGiftsAreListedByTypeWithTheirCodes() throws Exception {
        logIn("player01", "pass1234");
        // Gifts 1 and 4 are seeded as owned by user 1, with codes GC0001 and GC0004 built by
        // appending the gift id to GC000.
        for (String gift : new String[]{"1", "4"}) { // claimed before (WelfareJobsTest claims through GameGiftActivity)
            JsonObject mine = new JsonObject();
            mine.addProperty("userid", "1");
            mine.addProperty("giftid", gift);
            mine.addProperty("giftcode", "GC000" + gift);
            mine.addProperty("time", 1797399566);
            server.data().getAsJsonArray("usergifts").add(mine);
        }
        MainActivity main = start(MainActivity.class);
        // The Mine tab is opened and the looper idled so the gift entry is laid out before it is
        // clicked.
        main.findViewById(R.id.view_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_gift).performClick();
        FragmentActivity gifts = start(runUntilStarted(main, 500));
        assertTrue(gifts instanceof MyGiftActivity);
        // Tab 0 should hold both gifts, tab 1 only GC0004 and tab 2 the empty message; each shown
        // call waits for the texts that prove its page has loaded.
        String all = shown(page(gifts, app.home.GiftFragment.class, 0), "GC0001", "GC0004");
        String type5 = shown(page(gifts, app.home.GiftFragment.class, 1), "GC0004");
        String type6 = shown(page(gifts, app.home.GiftFragment.class, 2), "暂无礼包！！！");
        assertTrue(all, all.contains("新手礼包") && all.contains("GC0001") && all.contains("GC0004"));
        assertTrue(type5, type5.contains("充值礼包") && type5.contains("GC0004") && !type5.contains("GC0001"));
        assertTrue(type6, type6.contains("暂无礼包！！！") && !type6.contains("GC000"));
        // The 复制 on tab 1 belongs to the only gift there, so the clipboard's first item must be
        // GC0004.
        click(page(gifts, app.home.GiftFragment.class, 1), "复制");
        ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GC0004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity list = start(MyGiftListActivity.class); // declared; nothing in the program opens it
        String shown = shown(list.getWindow().getDecorView(), "GC0001", "GC0004");
        assertTrue(shown, shown.contains("新手礼包") && shown.contains("GC0001") && shown.contains("GC0004"));
    }

    /** Lets the looper run until the views under root show every text (replies come late on a busy machine); what they show. */
    private static String shown(View root, String... texts) throws InterruptedException {
        // Up to 250 rounds of settle(100); returns in the first round where every wanted text is
        // present. With texts A and B, a round showing only A keeps waiting.
        for (int t = 0; t < 250; t++) {
            String shown = visibleTexts(root);
            if (java.util.Arrays.stream(texts).allMatch(shown::contains)) return shown;
            settle(100);
        }
        // After the last round it returns whatever is visible, so the caller's assertion fails
        // with that text as its message instead of this helper failing.
        return visibleTexts(root);
    }

    /** The view of the n-th fragment of that class in the screen's tabs. */
    private static View page(FragmentActivity screen, Class<?> type, int n) {
        java.util.List<View> views = new java.util.ArrayList<>();
        // Fragments are taken in the order the manager lists them; those of other classes are
        // skipped, so n counts only matches.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) views.add(f.getView());
        }
        // An n beyond the matches throws IndexOutOfBoundsException; a fragment with no created
        // view contributes null.
        return views.get(n);
    }
}
