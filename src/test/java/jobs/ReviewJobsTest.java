/*
 * Covers reviews and messages by driving real screens and reading the server JSON. Helpers open
 * the Mine tab, My Messages and a game detail page. The tests check my reviews and their game
 * links, the review list switching from hottest to newest, which service messages appear and in
 * what order, that a notice without a target opens nothing, that an empty review is refused, and
 * that a camera photo joins a review that is then saved. Waits go through until and settle, since
 * replies reach the screens after the taps.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.GameCommentListActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.activity.MyCommentsActivity;
import com.ixtero.android.ui.activity.ServiceMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;

import adapter.ImageAdapter;

import app.dialog.JumpHelper;
import testing.ServerTest;

/** Reviews and messages: my reviews, the review list's sort, service messages, an empty review, a photo from the camera. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest extends ServerTest {

    /** The Mine tab of the main screen, once its reply (10501) has arrived. */
    private MainActivity mineTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.view_tab4).performClick();
        // Idling the main looper lets the tab switch run before the caller looks up views on the
        // Mine tab.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** player01's My Messages, opened from the bell on the Mine tab. */
    private Activity myMessages() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = mineTab();
        main.findViewById(R.id.iv_notification).performClick();
        // Logs in first so the bell leads to this user's messages; the screen started from main is
        // then brought up.
        return start(runUntilStarted(main, 1000));
    }

    private Activity openDetail(String appId) throws Exception {
        MainActivity main = start(MainActivity.class);
        JumpHelper.openGameDetail(appId);
        Activity detail = start(runUntilStarted(main, 1000));
        // Waits until the game name appears, so callers find the detail's sections filled in.
        until(() -> visibleTexts(detail.getWindow().getDecorView()).contains("星海远征"));
        return detail;
    }

    @Test
    public void myReviewsFromTheMineTabListOnlyMineAndOpenTheirGame() throws Exception {
        logIn("player01", "pass1234");
        MainActivity main = mineTab();
        // The entry list is filled from a reply, so the test waits for 我的点评 before clicking it.
        until(() -> visibleTexts(main.findViewById(R.id.rv_page_entry)).contains("我的点评"));
        click(main.findViewById(R.id.rv_page_entry), "我的点评");
        Activity mine = start(runUntilStarted(main, 1000));
        assertTrue(mine instanceof MyCommentsActivity);
        View root = mine.getWindow().getDecorView();
        until(() -> visibleTexts(root).contains("画面很好，玩法丰富！"));
        String texts = visibleTexts(root);
        assertTrue(texts, texts.contains("我的点评") && texts.contains("星海远征") && texts.contains("2026-12-1"));
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        // Tries at most 50 rounds; the second review can lie below the first screenful, so it has
        // to be scrolled into view before it can be clicked by its text.
        for (int i = 0; i < 50 && !visibleTexts(root).contains("策略性很强。"); i++) {
            rows.scrollToPosition(1); // the user scrolls down (again, should a late reply have redrawn the list)
            settle(100);
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        click(root, "策略性很强。");
        // Tapping the second review starts its game's screen with key_app_id 1003, a different
        // game from the first row's.
        assertEquals("1003", runUntilStarted(mine, 1000).getStringExtra("key_app_id"));
    }

    @Test
    public void reviewListOfTheDetailPageSwitchesFromHottestToNewest() throws Exception {
        Activity detail = openDetail("1001");
        // Scoped to comment_list, so the more_view of the comment section is the one tapped.
        detail.findViewById(R.id.comment_list).findViewById(R.id.more_view).performClick(); // the comment section's "more"
        Activity list = start(runUntilStarted(detail, 1000));
        assertTrue(list.toString(), list instanceof GameCommentListActivity);
        View root = list.getWindow().getDecorView();
        until(() -> first(visibleTexts(root), "画面很好，玩法丰富！", "折扣力度大，推荐。")); // 12 praises before 3
        assertTrue(visibleTexts(root).contains("全部评论(2)"));
        list.findViewById(R.id.tv_sort).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // tv_sort_type in the sort popup switches to newest; the same kind of until check then
        // expects the other review first.
        popup.findViewById(R.id.tv_sort_type).performClick();
        until(() -> first(visibleTexts(root), "折扣力度大，推荐。", "画面很好，玩法丰富！")); // the newer first
    }

    /** The texts show a before b, or only a (a tall row may push b out of sight). */
    private static boolean first(String texts, String a, String b) {
        // Example: for texts "A\nB" indexOf A is 0 and B is 2, so true; for "B\nA" false; for "A"
        // alone true; if a is missing, false whatever b does.
        return texts.contains(a) && (!texts.contains(b) || texts.indexOf(a) < texts.indexOf(b));
    }

    @Test
    public void serviceMessagesFromMyMessagesListMineAndEveryonesNewestFirst() throws Exception {
        Activity msg = myMessages();
        until(() -> visibleTexts(msg.getWindow().getDecorView()).contains("客服消息")); // the newest service message heads my messages
        click(msg.getWindow().getDecorView(), "客服消息");
        Activity service = start(runUntilStarted(msg, 1000));
        assertTrue(service instanceof ServiceMsgActivity);
        View root = service.getWindow().getDecorView();
        until(() -> visibleTexts(root).contains("平台公告"));
        String texts = visibleTexts(root);
        assertTrue(texts, texts.contains("服务消息"));
        // 返利到账 must be present and come before 平台公告; indexOf of a missing text is -1, which the
        // first comparison excludes.
        assertTrue(texts, texts.indexOf("返利到账") >= 0 && texts.indexOf("返利到账") < texts.indexOf("平台公告"));
        assertFalse(texts, texts.contains("客服消息") || texts.contains("系统维护通知")); // other kinds
    }

    /** A notice that came without a jump target (the seed's 系统维护通知) is tapped: nothing opens and the list stays. */
    @Test
    public void aNoticeWithoutAJumpTargetOpensNothing() throws Exception {
        Activity msg = myMessages();
        until(() -> visibleTexts(msg.getWindow().getDecorView()).contains("系统维护通知"));
        click(msg.getWindow().getDecorView(), "系统维护通知");
        // Idling runs any click handler to the end before the test checks that no start was
        // recorded and the list screen is still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(msg).getNextStartedActivity());
        assertFalse(msg.isFinishing());
    }

    @Test
    public void anEmptyReviewIsNotSent() throws Exception {
        // Each review test registers com.example.game1001 with the shadow package manager before
        // the review button on the detail page is used.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1001";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        logIn("player01", "pass1234");
        // The count before is kept so the check after the refused send compares sizes instead of
        // contents.
        int before = server.data().getAsJsonArray("comments").size();
        Activity detail = openDetail("1001");
        detail.findViewById(R.id.iv_public).performClick();
        Activity send = start(runUntilStarted(detail, 1000));
        send.findViewById(R.id.btn_send).performClick();
        settle(500);
        assertEquals("内容不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        assertEquals(before, server.data().getAsJsonArray("comments").size());
    }

    /** The review page shows its image grid, its "add" cell in sight, so a photo can be attached. */
    @Test
    public void theReviewPageShowsItsAddImageCell() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1001";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        logIn("player01", "pass1234");
        Activity detail = openDetail("1001");
        detail.findViewById(R.id.iv_public).performClick();
        Activity send = start(runUntilStarted(detail, 1000));
        RecyclerView grid = send.findViewById(R.id.rv_images);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One child only: with no photo chosen, the grid holds just its add cell.
        assertEquals(1, grid.getChildCount());
    }

    @Test
    public void aPhotoFromTheCameraJoinsTheReviewPage() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game1001";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        // Granting CAMERA beforehand lets the test expect the capture intent as the next started
        // for-result activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // These tests start screens directly, so the directory is created here.
        new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".image").mkdirs(); // made at the splash's consent
        logIn("player01", "pass1234");
        Activity detail = openDetail("1001");
        detail.findViewById(R.id.iv_public).performClick();
        Activity send = start(runUntilStarted(detail, 1000));
        RecyclerView grid = send.findViewById(R.id.rv_images); // its "add" cell is bound here
        ImageAdapter images = (ImageAdapter) grid.getAdapter();
        // The raw cast gives access to the generic createViewHolder and bindViewHolder; the test
        // builds and binds the cell for position 0 itself and clicks that holder's view.
        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter) images;
        RecyclerView.ViewHolder add = cells.createViewHolder(grid, 0);
        cells.bindViewHolder(add, 0);
        add.itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app's own output uri for the picture; the test writes a 4x4 PNG there, as a camera
        // app would, before returning RESULT_OK.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = send.getContentResolver().openOutputStream(output)) { // the camera app saves its picture
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data intent is returned: the app must take the picture from the uri it put in
        // EXTRA_OUTPUT.
        shadowOf(send).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(1, images.getData().size());
        // Compares only the file name, since the adapter holds a file path and the uri's last
        // segment names the same file.
        assertEquals(output.getLastPathSegment(), new File(images.getData().get(0)).getName()); // the file behind the camera's uri
        assertEquals(2, images.getItemCount()); // the photo and the "add" cell
        ((EditText) send.findViewById(R.id.et_content)).setText("截图为证");
        send.findViewById(R.id.btn_send).performClick();
        // Sending text with one image ends the screen once the server accepts it; the newest entry
        // in comments is then read.
        until(send::isFinishing);
        JsonObject last = server.data().getAsJsonArray("comments").get(server.data().getAsJsonArray("comments").size() - 1).getAsJsonObject();
        assertEquals("截图为证", last.get("content").getAsString());
    }
}
