/*
 * Checks screens that list a user's wallet data and one form that sends a game request. Each test
 * opens its screen and then polls in 100 ms steps, settling and rereading the visible texts, until
 * the expected lines appear or a time limit runs out. The assertions run only after that, so a
 * failure reports the last texts seen. The first test also filters the coin log by type through a
 * popup, and the last checks both toasts and the request the server stored.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.ixtero.android.R;
import com.ixtero.android.ui.activity.ChargeActivity;
import com.ixtero.android.ui.activity.ChargeHistoryActivity;
import com.ixtero.android.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.JumpHelper;
import app.ui.fragment.CoinTypeFragment;
import testing.ServerTest;

/** Wallet detail tabs and charge history, applying for a game, against the seed of player01. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends ServerTest {

    @Test
    public void walletDetailListsTheUsersRecords() throws Exception {
        ChargeActivity charge = openWallet();
        click(charge.getWindow().getDecorView(), "明细");
        Activity detail = start(runUntilStarted(charge, 1_000));
        String shown = "";
        // Waits up to 5 seconds, 50 rounds, for both the first record and the expected end of the
        // list, so the tabs have all loaded before the checks.
        for (int t = 0; t < 5_000 && !(shown.contains("游戏充值") && shown.endsWith("签到\n2026-12-02\n20\n星海远征\n30\n")); t += 100) {
            settle(100);
            shown = visibleTexts(detail.getWindow().getDecorView());
        }
        // each tab lists player01's seeded records: a consumption (10511), coin logs (10509), bound coins (10510)
        assertTrue(shown, shown.contains("游戏充值\n成功\n2026-12-03"));
        assertTrue(shown, shown.contains("充值\n2026-12-01\n100\n签到\n2026-12-02\n20"));
        assertTrue(shown, shown.endsWith("签到\n2026-12-02\n20\n星海远征\n30\n"));

        detail.findViewById(R.id.cl_type).performClick(); // the coin log's type filter (10509 keyword)
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup must list the five types in this exact order, one per line.
        assertEquals("充值\n签到\n兑换码\n兑换代金券\n小号回收\n", visibleTexts(types));
        // Picking 签到 filters the log, so the 100 of the 充值 record is expected to disappear.
        click(types, "签到");
        // The coin log is found by fragment type; findFirst().get() throws if no such page exists.
        View log = ((FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoinTypeFragment).findFirst().get().getView();
        // Waits for the filtered reload, which arrives asynchronously.
        until(() -> !visibleTexts(log).contains("100"));
        // The filtered list must start with the 类型 header followed by a 签到 record.
        assertTrue(visibleTexts(log), visibleTexts(log).startsWith("类型\n签到\n2026-12-02\n20\n"));
    }

    @Test
    public void chargeHistoryListsPaidOrders() throws Exception {
        logIn("player01", "pass1234");
        ChargeHistoryActivity history = start(ChargeHistoryActivity.class);
        String shown = "";
        // Up to 3 seconds, stopping once the payment channel's name appears.
        for (int t = 0; t < 3_000 && !shown.contains("支付宝"); t += 100) {
            settle(100);
            shown = visibleTexts(history.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("金币充值\n100\n支付宝\n2026-12-01"));
    }

    @Test
    public void applyGameIsHeldByTheServer() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = start(MainActivity.class);
        JumpHelper.openApplyGame();
        Activity apply = start(runUntilStarted(main, 1_000));
        apply.findViewById(R.id.btn_submit).performClick();
        // An empty game name is refused with a toast on the first submit.
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.et_game_name)).setText("银河远航");
        apply.findViewById(R.id.btn_submit).performClick();
        // Polls until the success toast appears or 3 seconds pass.
        for (int t = 0; t < 3_000 && !"已提交，请等待商务接入".equals(ShadowToast.getTextOfLatestToast()); t += 100) settle(100);
        assertEquals("已提交，请等待商务接入", ShadowToast.getTextOfLatestToast());
        JsonElement wishes = server.data().get("gamewishes");
        // Exactly one wish shows that the refused empty submit stored nothing.
        assertEquals(1, wishes.getAsJsonArray().size());
        assertEquals("银河远航", wishes.getAsJsonArray().get(0).getAsJsonObject().get("gamename").getAsString());
        assertEquals("1", wishes.getAsJsonArray().get(0).getAsJsonObject().get("userid").getAsString());
    }
}
