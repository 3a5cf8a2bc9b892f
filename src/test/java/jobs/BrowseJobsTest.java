/*
 * Robolectric tests that drive the game-browsing screens against the data in `server`. Each test
 * starts `MainActivity`, lets it settle, clicks views by their label and checks one of three
 * things: the texts visible under a view, the extras of the next intent the app starts, or rows
 * the server recorded. Some tests edit `server.data()` before starting, so the app's first
 * requests already see the change. The helpers `openHomeEntrance` and `openDetail` follow one
 * order: start the main screen, settle, trigger a navigation, start the captured intent, then
 * settle again before reading any view.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.ui.activity.MainActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.JumpHelper;
import testing.ServerTest;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends ServerTest {

    @Test
    public void homeFeedShowsTheServersBannersModulesAndClasses() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Waits for the home screen's requests to answer before the banner's data and the feed
        // texts are read.
        settle(1500);
        @SuppressWarnings("unchecked")
        BannerViewPager<BannerInfo> banner = main.findViewById(R.id.banner);
        // The banner holds one item per banner the server returns, here three, with game 1001
        // first.
        assertEquals(3, banner.getData().size());
        assertEquals("1001", banner.getData().get(0).getAppId());
        banner.findViewById(R.id.banner_image).performClick(); // the first banner shows and opens its game
        // The click is checked through the intent it starts, whose `key_app_id` extra must name
        // the first banner's game.
        assertEquals("1001", runUntilStarted(main, 1_000).getStringExtra("key_app_id"));
        String texts = visibleTexts(homePage(main, app.ui.fragment.HomeFragment2.class));
        // Matching one newline-joined block checks the order and adjacency of the titles, not just
        // their presence; 星海远征 appears twice because it sits in both lists.
        assertTrue(texts, texts.contains("热门推荐\n星海远征\n剑影江湖\n三国霸业\n王城争霸\n0.1折专区\n星海远征\n萌宠物语"));
        assertTrue(texts, texts.contains("角色扮演\n策略\n休闲\n竞速\n"));
        // 动作 is a class the categories tab lists (see the later test), yet the home feed's class
        // row must not show it.
        assertFalse(texts, texts.contains("动作"));
        click(homePage(main, app.ui.fragment.HomeFragment2.class), "排行榜"); // the entrance opens the game hub, whose first list is 排行
        // Reading with default -1 makes a missing extra fail as clearly as a wrong tab index.
        assertEquals(1, runUntilStarted(main, 1000).getIntExtra("JUMP_TAB_ID", -1));
    }

    @Test
    public void newGameEntranceListsTheReservableGames() throws Exception {
        // The whole window of the opened screen is read, so any part of it may hold the titles.
        String texts = visibleTexts(openHomeEntrance("新游预约").getWindow().getDecorView());
        assertTrue(texts, texts.contains("暗夜猎手") && texts.contains("天空之城")); // 1011, 1012 open in two weeks
        // Titles plus the absent empty-list message show the list really loaded, rather than text
        // left over from elsewhere.
        assertFalse(texts, texts.contains("暂时没有新游戏哦"));
    }

    @Test
    public void timeLimitedDiscountsCountDownTheSecondsLeft() throws Exception {
        // The end time is in seconds: now plus 3 × 86,400 plus 1,800, i.e. three days and half an
        // hour. The countdown therefore shows 3 days and 0 whole hours.
        server.data().addProperty("discountendtime", System.currentTimeMillis() / 1000 + 3 * 86_400 + 1_800);
        String texts = visibleTexts(openHomeEntrance("限时折扣").getWindow().getDecorView());
        assertTrue(texts, texts.contains("倒计时：3天0小时"));
    }

    /** Starts the main screen and opens the screen behind one of the home feed's entrances. */
    private static Activity openHomeEntrance(String name) throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(1500);
        click(homePage(main, app.ui.fragment.HomeFragment2.class), name);
        // The new screen is started from the intent the main screen recorded, then given time for
        // its own requests.
        Activity opened = start(runUntilStarted(main, 1000));
        settle(1000);
        return opened;
    }

    @Test
    public void categoriesTabListsAClassesGames() throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(1000);
        click(main.getWindow().getDecorView(), "分类");
        settle(1000);
        // The categories tab is read through its fragment's view, so texts from the home tab
        // underneath don't mix in.
        View tab = main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG1").getView();
        String texts = visibleTexts(tab);
        // `startsWith` pins the side list to the top and in this order: 排行 first, then every class
        // including 动作. 天空之城 is in the initial listing.
        assertTrue(texts, texts.startsWith("排行\n角色扮演\n策略\n休闲\n竞速\n动作\n"));
        assertTrue(texts, texts.contains("天空之城"));
        // Picking 策略 must replace the list rather than add to it, so 天空之城 from the first listing
        // has to disappear.
        click(tab, "策略");
        settle(1000);
        texts = visibleTexts(tab);
        assertTrue(texts, texts.contains("三国霸业") && texts.contains("王城争霸"));
        assertFalse(texts, texts.contains("天空之城"));
    }

    @Test
    public void homeClassChipOpensTheCategoriesTabOnItsClass() throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(1500);
        click(main.findViewById(R.id.class_view), "策略");
        Intent tab = runUntilStarted(main, 1000); // the main screen again (singleTop), on the categories tab
        // Started intents are only recorded here, so the test hands this one to the running main
        // screen as `onNewIntent`, the way a singleTop relaunch arrives.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tab);
        settle(1000);
        String texts = visibleTexts(main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG1").getView());
        assertTrue(texts, texts.contains("三国霸业") && texts.contains("王城争霸"));
        assertFalse(texts, texts.contains("天空之城"));
    }

    @Test
    public void aHomeClassWithoutAColourStillShows() throws Exception {
        // The first class's colour is emptied before the screen starts, so the home feed's first
        // load gets the empty value.
        server.data().getAsJsonArray("classes").get(0).getAsJsonObject().addProperty("color", ""); // the server leaves it empty
        MainActivity main = start(MainActivity.class);
        settle(1500);
        String texts = visibleTexts(main.findViewById(R.id.class_view));
        // Both of the first two classes still show in order, so the empty colour neither drops the
        // chip nor stops the row.
        assertTrue(texts, texts.contains("角色扮演\n策略"));
    }

    @Test
    public void rankingTabListsTheHottestGamesFirstAndOpensOne() throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(1000);
        click(main.findViewById(R.id.tab_navigation), "排行榜");
        settle(1000);
        View rank = homePage(main, app.home.TopRankFragment.class);
        String texts = visibleTexts(rank);
        // Adjacent titles in one block check the ranking order, with the hottest game first.
        assertTrue(texts, texts.contains("天空之城\n星海远征\n仙途问道\n剑影江湖\n"));
        click(rank, "天空之城");
        // Tapping a ranked game starts a screen whose intent carries that game's id.
        assertEquals("1012", runUntilStarted(main, 1000).getStringExtra("key_app_id"));
    }

    @Test
    public void searchFindsGamesByKeywordAndKeepsTheKeyword() throws Exception {
        MainActivity main = start(MainActivity.class);
        settle(1000);
        main.findViewById(R.id.iv_search).performClick();
        Activity search = start(runUntilStarted(main, 1000));
        settle(1000);
        ((EditText) search.findViewById(R.id.et_search)).setText("江湖");
        search.findViewById(R.id.iv_search).performClick();
        settle(1000);
        // `assertEquals` on the whole window, not `contains`, proves nothing but the keyword, the
        // count and the one result is visible.
        assertEquals("江湖\n1\n剑影江湖\n", visibleTexts(search.getWindow().getDecorView())); // results only
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        settle(500);
        // With the field cleared, the keyword history shows, and its only entry is the word just
        // searched.
        assertEquals("江湖\n", visibleTexts(search.findViewById(R.id.rv_keywords)));
        JumpHelper.openTimeLimitDiscount(); // other lists of the shared RecycledViewPool, after the search's
        // The discount screen is started from the intent recorded on the search screen, since that
        // is the screen in front.
        Activity discount = start(runUntilStarted(search, 1000));
        settle(1000);
        assertTrue(visibleTexts(discount.getWindow().getDecorView()).contains("星海远征"));
        MainActivity home = start(MainActivity.class);
        settle(1500);
        // A fresh home screen must still render its feed after the search and discount lists have
        // used views from the shared pool.
        String texts = visibleTexts(homePage(home, app.ui.fragment.HomeFragment2.class));
        assertTrue(texts, texts.contains("热门推荐\n星海远征"));
    }

    /** The view of the home tab's page of that class (HomeFragment's pager keeps its pages). */
    private static View homePage(MainActivity main, Class<?> page) {
        // `findFirst().get()` throws `NoSuchElementException` when the home tab has no child
        // fragment of that class. `FRAGMENT_TAG0` is the fragment whose child pages are searched.
        return main.getSupportFragmentManager().findFragmentByTag("FRAGMENT_TAG0").getChildFragmentManager()
                .getFragments().stream().filter(page::isInstance).findFirst().get().getView();
    }

    /**
     * Opens the detail page through `JumpHelper`, the route the app itself uses, and returns it
     * once its requests have had a second to answer.
     */
    private Activity openDetail(String appId) throws Exception {
        MainActivity main = start(MainActivity.class);
        // Only 500 ms here, since nothing on the main screen is read before the jump.
        settle(500);
        JumpHelper.openGameDetail(appId);
        Activity detail = start(runUntilStarted(main, 1000));
        settle(1000);
        return detail;
    }

    @Test
    public void gameDetailShowsTheGamesName() throws Exception {
        Activity detail = openDetail("1001");
        // The name comes from the detail reply for 1001.
        assertEquals("星海远征", ((TextView) detail.findViewById(R.id.tv_game_name)).getText().toString());
    }

    @Test
    public void favouriteAndUnfavouriteFromTheDetailPage() throws Exception {
        // Logs in before the page opens, so the favourite requests carry the user whose rows
        // `holds` looks for under id "1".
        logIn("player01", "pass1234");
        Activity detail = openDetail("1001");
        View favor = detail.findViewById(R.id.iv_favor);
        favor.performClick();
        settle(1000);
        // Both the icon's selected state and the server's row are checked, so neither a UI-only
        // nor a server-only toggle passes.
        assertTrue(favor.isSelected());
        assertTrue(holds("favorites", "1", "1001"));
        // A second click on the same icon must clear both the state and the row.
        favor.performClick();
        settle(1000);
        assertFalse(favor.isSelected());
        assertFalse(holds("favorites", "1", "1001"));
    }

    @Test
    public void reserveAGameNotOutYet() throws Exception {
        logIn("player01", "pass1234");
        Activity detail = openDetail("1011");
        View button = detail.findViewById(R.id.btn_download);
        // Game 1011 is not out yet, so its download button offers a reservation instead.
        assertEquals("预约\n", visibleTexts(button));
        button.performClick();
        settle(1000);
        assertTrue(holds("reservations", "1", "1011"));
        // The label changes only after the reservation request has been answered, which the
        // one-second settle allows for.
        assertEquals("已预约\n", visibleTexts(button));
    }

    @Test
    public void writeAReviewOfAnInstalledGame() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1001";
        installed.versionCode = 10;
        // Registers an installed package with versionCode 10 in Robolectric's package manager
        // before the detail page opens, so the page can find the game installed when it checks.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        logIn("player01", "pass1234");
        Activity detail = openDetail("1001");
        detail.findViewById(R.id.iv_public).performClick();
        Activity send = start(runUntilStarted(detail, 1000));
        ((EditText) send.findViewById(R.id.et_content)).setText("好玩，值得一试");
        send.findViewById(R.id.btn_send).performClick();
        settle(1000);
        // The send screen closes itself once the comment is accepted.
        assertTrue(send.isFinishing());
        // New comments are appended, so the array's last element is the one just sent.
        JsonObject last = server.data().getAsJsonArray("comments").get(server.data().getAsJsonArray("comments").size() - 1).getAsJsonObject();
        assertEquals("好玩，值得一试", last.get("content").getAsString());
        assertEquals("1001", last.get("appid").getAsString());
        assertEquals("1", last.get("userid").getAsString());
    }

    private boolean holds(String collection, String userId, String appId) {
        // Scans the named collection in order and returns on the first row matching both ids. An
        // empty collection gives false; a row without `userid` or `appid` makes `get` return null
        // and the call throws.
        for (JsonElement e : server.data().getAsJsonArray(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userid").getAsString().equals(userId) && o.get("appid").getAsString().equals(appId)) {
                return true;
            }
        }
        return false;
    }
}
