/*
 * Robolectric tests of the coupon screens opened through `JumpHelper` or the mine tab, checked
 * against the server's `usercoupons` rows. The claim tests log in first so new rows land under
 * user "1". They then start the recorded intent, poll with `until` for a text or toast, and
 * inspect the server through `held`. One test appends used and expired rows before any screen
 * starts, and `page` finds the view of each `MyCouponActivity` tab. The last test recreates
 * `MyCouponActivity` to check that its tab fragments load again.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.GameCoupon2Activity;
import com.ixtero.android.ui.activity.GameCouponActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dialog.JumpHelper;
import app.home.CouponFragment;
import testing.ServerTest;

/** Coupon jobs that WelfareJobsTest leaves: novice and month-card coupons, the older game coupon list, used and expired coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest extends ServerTest {

    @Test
    public void noviceCouponIsRedeemedAndMonthCouponExchanged() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.openGameCoupon2("1001");
        // The coupon screen is started from the intent the jump recorded on the main screen.
        Activity coupons = start(runUntilStarted(main, 500));
        assertTrue(coupons instanceof GameCoupon2Activity);
        View root = coupons.getWindow().getDecorView();
        // Polls until the list has loaded rather than waiting a fixed time.
        until(() -> visibleTexts(root).contains("新人代金券"));
        String shown = visibleTexts(root);
        // The deadline and the amount must show next to each other, in that order.
        assertTrue(shown, shown.contains("月卡代金券") && shown.contains("领取期限：2027-12-31\n¥5"));
        coupons.findViewById(R.id.game_coupon2_view_alt).findViewById(R.id.btn_option).performClick(); // 10705
        until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim must leave a row for coupon 3 under user 1.
        assertTrue(held("3"));
        coupons.findViewById(R.id.game_coupon2_view).findViewById(R.id.btn_option).performClick(); // 10706
        until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(held("4"));
        // Exactly two rows in all: each button added one, and neither added a second.
        assertEquals(2, server.data().getAsJsonArray("usercoupons").size());
    }

    @Test
    public void failedCouponLoadOffersARetry() throws Exception {
        MainActivity main = start(MainActivity.class);
        JumpHelper.openGameCoupon2("9999"); // a game the server doesn't know: 10704 fails
        Activity coupons = start(runUntilStarted(main, 500));
        View root = coupons.getWindow().getDecorView();
        // The failed load shows the tap-to-retry message instead of a list.
        until(() -> visibleTexts(root).contains("加载失败，请点击屏幕重试"));
    }

    @Test
    public void olderCouponListClaimsAndLeadsToMyCoupons() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.openGameCoupon("1001"); // as the older detail screens' coupon rows do
        Activity coupons = start(runUntilStarted(main, 500));
        assertTrue(coupons instanceof GameCouponActivity);
        View root = coupons.getWindow().getDecorView();
        until(() -> visibleTexts(root).contains("星海远征大额券"));
        // Claims on the first row only; the second row must stay unclaimed.
        click(((RecyclerView) coupons.findViewById(R.id.recycler_view)).getChildAt(0), "领取"); // 10702
        until(() -> visibleTexts(root).contains("剩余49张")); // the list reloaded after the claim
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        String shown = visibleTexts(root);
        assertTrue(shown, shown.contains("星海远征代金券\n剩余49张\n已领取") && shown.contains("星海远征大额券\n剩余50张\n领取"));
        click(root, "已领取"); // a claimed coupon is not sent again
        settle(1_000);
        // The toast is still the one from the first claim, and the row count below stays one.
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data().getAsJsonArray("usercoupons").size());

        click(root, "我的代金券");
        // The 我的代金券 entry starts `MyCouponActivity`.
        assertTrue(runUntilStarted(coupons, 500).getComponent().getClassName().equals(MyCouponActivity.class.getName()));
    }

    @Test
    public void usedAndExpiredCouponsAreListedInTheirTabs() throws Exception {
        logIn("player01", "pass1234");
        String[][] held = {{"2", "2"}, {"5", "3"}}; // coupon, state: 2 used, 3 expired
        for (String[] row : held) {
            JsonObject mine = new JsonObject();
            mine.addProperty("userid", "1");
            mine.addProperty("couponid", row[0]);
            // The state is stored as a number, as parsed from the second column.
            mine.addProperty("state", Integer.parseInt(row[1]));
            mine.addProperty("time", 1797399566);
            server.data().getAsJsonArray("usercoupons").add(mine);
        }
        MainActivity main = start(MainActivity.class);
        // Switches to the tab that holds `cl_coupon`; idling lets the switch complete before that
        // view is clicked.
        main.findViewById(R.id.view_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_coupon).performClick();
        FragmentActivity mine = start(runUntilStarted(main, 500));
        assertTrue(mine instanceof MyCouponActivity);
        // Waits until both the used and the expired tabs have loaded their lists.
        until(() -> visibleTexts(page(mine, 1)).contains("星海远征大额券") && visibleTexts(page(mine, 2)).contains("剑影江湖代金券"));
        String unused = visibleTexts(page(mine, 0)), used = visibleTexts(page(mine, 1)), expired = visibleTexts(page(mine, 2));
        // The unused tab shows its empty message and no coupon title, since both added rows are
        // used or expired.
        assertTrue(unused, unused.contains("暂无代金券！！！") && !unused.contains("代金券\n"));
        // Each coupon must show only in the tab of its own state.
        assertTrue(used, !used.contains("剑影江湖代金券"));
        assertTrue(expired, !expired.contains("星海远征大额券"));
    }

    @Test
    public void myCouponsComeBackAfterRotation() throws Exception {
        logIn("player01", "pass1234");
        // `setup()` takes the activity through create, start and resume before it is recreated.
        ActivityController<MyCouponActivity> mine = Robolectric.buildActivity(MyCouponActivity.class).setup();
        try {
            mine.recreate(); // the tabs' CouponFragments are rebuilt by the fragment manager
            until(() -> visibleTexts(page(mine.get(), 0)).contains("暂无代金券！！！"));
        } finally {
            // Runs in `finally`, so the activity is paused, stopped and destroyed whether or not
            // the wait succeeds.
            mine.pause().stop().destroy();
        }
    }

    private boolean held(String couponId) {
        // True only for a row with that coupon id held by user "1".
        for (JsonElement e : server.data().getAsJsonArray("usercoupons")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("couponid").getAsString().equals(couponId) && row.get("userid").getAsString().equals("1")) return true;
        }
        return false;
    }

    /** The view of the tab's CouponFragment at that index. */
    private static View page(FragmentActivity screen, int n) {
        // Collects the views of the `CouponFragment`s in the order the fragment manager returns
        // them; `get(n)` throws when fewer than n+1 exist.
        java.util.List<View> views = new java.util.ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment) views.add(f.getView());
        }
        return views.get(n);
    }
}
