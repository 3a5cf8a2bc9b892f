/*
 * Drives three search screens through the ways the app opens them and checks the results against
 * the server's seeded data. Each test types a keyword, triggers the search, settles the main
 * looper, and reads the visible texts of the whole window. A matching title must appear and a
 * title from another game must not. The two goods searches also check that the keyword was
 * recorded at the head of a history list in MessageStore. The transfer search first checks that an
 * empty keyword is refused with a toast.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.SearchTransGoodsActivity;
import com.ixtero.android.ui2.activity.SearchRoleActivity;
import com.ixtero.android.ui2.activity.SearchTransferGameActivity;
import com.ixtero.android.ui2.activity.TransferGameCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dialog.MessageStore;
import testing.ServerTest;

/** Goods and transfer-game searches reached the way the program reaches them. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends ServerTest {

    @Test
    public void roleMarketSearchListsMatchingGoodsOnSale() throws Exception {
        // The path runs from the main screen to the trade tab, then the buy card, the market and
        // its search bar; each start(runUntilStarted(...)) takes the intent the previous screen
        // launched within the time limit.
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab3).performClick();
        // Runs what the tab click posted to the main looper before the buy card is looked up and
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.cl_buy).performClick();
        FragmentActivity market = start(runUntilStarted(main, 1_000));
        settle(1_000);
        market.findViewById(R.id.cl_search).performClick();
        SearchRoleActivity search = start(runUntilStarted(market, 1_000));
        fill(search, R.id.et_search, "修士");
        search.findViewById(R.id.tv_search).performClick();
        settle(1_000);
        String texts = visibleTexts(search.getWindow().getDecorView());
        // Title, price and server are matched as consecutive lines, so this checks that they come
        // from the same listed goods and not from separate rows.
        assertTrue(texts, texts.contains("星海远征\n¥98\n区服：3服")); // goods 2, 高战修士出售
        assertFalse(texts, texts.contains("剑影江湖"));
        // After this single search, the keyword must sit at index 0 of the favourite history.
        assertEquals("修士", MessageStore.getInstance().getFavoriteHistory().get(0));
    }

    @Test
    public void goodsSearchListsGoodsWhoseTitleMatches() throws Exception {
        // nothing in the program opens this screen: the intent the manifest entry answers
        SearchTransGoodsActivity search = start(new Intent(RuntimeEnvironment.getApplication(), SearchTransGoodsActivity.class));
        // The goods search starts from the keyword typed here and is triggered by iv_search, not
        // by the tv_search used on the role search screen.
        fill(search, R.id.et_search, "修士");
        search.findViewById(R.id.iv_search).performClick();
        settle(1_000);
        String texts = visibleTexts(search.getWindow().getDecorView());
        assertTrue(texts, texts.contains("星海远征\n¥98\n区服：3服")); // goods 2, 高战修士出售
        assertFalse(texts, texts.contains("剑影江湖"));
        // This screen records into getHistoryKeywords, a different list from the one the role
        // search fills.
        assertEquals("修士", MessageStore.getInstance().getHistoryKeywords().get(0));
    }

    @Test
    public void transferCentreSearchFindsAGameAndRefusesAnEmptyKeyword() throws Exception {
        // the intent JumpHelper.openTransferGameCenter builds; its first tab's search bar opens the search
        FragmentActivity centre = start(new Intent(RuntimeEnvironment.getApplication(), TransferGameCenterActivity.class));
        settle(1_000);
        click(centre.getWindow().getDecorView(), "搜索转游的游戏名");
        SearchTransferGameActivity search = start(runUntilStarted(centre, 1_000));
        click(search.getWindow().getDecorView(), "搜索");
        // With the field still empty, the search must be refused by this toast before any keyword
        // is set.
        assertEquals("请输入搜索词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.search_edit)).setText("三国");
        click(search.getWindow().getDecorView(), "搜索");
        settle(1_000);
        String texts = visibleTexts(search.getWindow().getDecorView());
        assertTrue(texts, texts.contains("三国霸业"));
        // 三国 must filter out 星海远征, the title that the goods searches above do find.
        assertFalse(texts, texts.contains("星海远征"));
    }
}
