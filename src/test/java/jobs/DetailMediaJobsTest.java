/*
 * Robolectric tests of the detail page's media banner and of sharing, checked against game 1001's
 * record in the server data. `openBanner` opens the detail page and keeps it in `detail`, so a
 * test can later read the intents it starts and drive its lifecycle. `game1001` reads expected
 * values from the same record the server serves, with the server address filled in. The banner
 * tests follow a tap into the image preview or the full-screen player. The share test brings in
 * the share data through a server jump and checks the copied link.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtero.android.R;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.data.entity.JumpInfo;
import com.ixtero.android.ui.activity.ImagePreviewActivity;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui.widget.player.FullVideoPlayerActivity;
import com.ixtero.android.ui.widget.player.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.JumpHelper;
import dialog.ShareDialog;
import testing.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DetailMediaJobsTest extends ServerTest {
    /**
     * Set by `openBanner`; tests read intents started from it and pause or resume it.
     */
    private Activity detail;

    /** The banner of game 1001's detail page, opened as the program opens it, once 10101's photos are in. */
    private RecyclerView openBanner() throws Exception {
        detail = openGameDetail("1001");
        RecyclerView banner = detail.findViewById(R.id.gallery_view).findViewById(R.id.recycler_view);
        // Polls up to 50 rounds of 100 ms until the banner has laid out a child.
        for (int t = 0; t < 5000 && banner.getChildCount() == 0; t += 100) settle(100);
        return banner;
    }

    /** A field of game 1001 as the server holds it, with the server's address in place of {base}. */
    private JsonElement game1001(String field) {
        for (JsonElement e : server.data().getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("appid").getAsString().equals("1001")) {
                // The field is turned into a string, has `{base}` replaced and is parsed again, so
                // nested strings are rewritten too. For example, `"{base}page/x"` becomes
                // `server.url()` followed by `page/x`.
                return com.google.gson.JsonParser.parseString(g.get(field).toString().replace("{base}", server.url()));
            }
        }
        // Reached only when no game row has appid 1001.
        throw new AssertionError("no game 1001");
    }

    @Test
    public void bannerShowsTheVideoAndScreenshotsAndATapPreviewsOne() throws Exception {
        JsonArray photos = game1001("photolist").getAsJsonArray();
        RecyclerView banner = openBanner();
        // Three items: the video first, then the two screenshots.
        assertEquals(3, banner.getAdapter().getItemCount());
        VideoPlayerView video = banner.getChildAt(0).findViewById(R.id.view_video);
        assertEquals(photos.get(0).getAsJsonObject().get("videourl").getAsString(), video.getmImageInfo().getMediaSource());
        banner.scrollToPosition(1); // the first screenshot, after the video
        // `findViewHolderForAdapterPosition` returns null until position 1 has been laid out, so
        // the test polls for up to 3000 ms.
        for (int t = 0; t < 3000 && banner.findViewHolderForAdapterPosition(1) == null; t += 100) settle(100);
        banner.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_img).performClick();
        Activity preview = start(runUntilStarted(detail, 1000));
        assertTrue(preview instanceof ImagePreviewActivity);
        assertEquals("1/2\n", visibleTexts(preview.getWindow().getDecorView())); // the video is no page of its own
        // The preview's first image is the banner's second photo, so the list handed over starts
        // after the video.
        assertEquals(photos.get(1).getAsJsonObject().get("imgurl").getAsString(), ((GameImageInfo)
                preview.getIntent().getParcelableArrayListExtra("IMAGE_INFOS").get(0)).getImgUrl());
    }

    @Test
    public void bannerVideoPlaysFullScreenAndTheBannerGoesOnFromThere() throws Exception {
        RecyclerView banner = openBanner();
        VideoPlayerView small = banner.getChildAt(0).findViewById(R.id.view_video);
        small.findViewById(R.id.iv_scale).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(detail); // the full screen covers the detail page
        Activity full = start(runUntilStarted(detail, 1000));
        assertTrue(full instanceof FullVideoPlayerActivity);
        VideoPlayerView player = full.findViewById(R.id.view_video);
        // The full-screen player is given the same video source as the banner's player.
        assertEquals(game1001("photolist").getAsJsonArray().get(0).getAsJsonObject().get("videourl").getAsString(),
                player.getmImageInfo().getMediaSource());
        player.findViewById(R.id.iv_big_start).performClick();
        assertTrue(player.getPlayingState());
        // Reads the video view's private `mOnInfoListener` by reflection, so the test can send it
        // an info event directly.
        android.media.MediaPlayer.OnInfoListener info = org.robolectric.util.ReflectionHelpers.getField(
                player.findViewById(R.id.video_view), "mOnInfoListener");
        info.onInfo(null, android.media.MediaPlayer.MEDIA_INFO_METADATA_UPDATE, 0); // a notice while playing
        // An info notice while playing must leave the player in its playing state.
        assertTrue(player.getPlayingState());
        player.findViewById(R.id.iv_scale).performClick(); // leaves full screen
        // Leaving full screen finishes the full-screen activity.
        assertTrue(full.isFinishing());
        settle(300);
        instrumentation.callActivityOnResume(detail); // and uncovers it again: the banner's player goes on playing
        // The same banner player that started full screen is found playing once the detail page
        // resumes.
        assertTrue(small.getPlayingState());
    }

    @Test
    public void shareDialogCopiesTheGamesLink() throws Exception {
        JsonObject share = new JsonObject();
        share.addProperty("actid", 1);
        // A jump with `actid` 1 carries the game's share data as a JSON string in `actdata`.
        share.addProperty("actdata", game1001("sharedata").toString());
        // The detail page's own share icon shows only while ConfigSwitch is on (off in this build), so the
        // game's share data comes the other way the program shares: a server jump of type 1.
        start(MainActivity.class);
        JumpHelper.dispatchJumpSimple(JumpInfo.objectFromData(share.toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The jump must open a `ShareDialog` and show it.
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        click(dialog.getWindow().getDecorView(), "复制链接");
        // Copying the link also closes the dialog.
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) dialog.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share link from the server record, with the server address filled
        // in.
        assertEquals(server.url() + "page/share.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
