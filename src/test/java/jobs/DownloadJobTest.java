/*
 * Checks the download button's states across the detail, trade and download-list screens by
 * clicking and then waiting on DownloadTaskManager's task, which is keyed by the game's filehash.
 * Setting server.downloadGate to a fresh CompletableFuture before a click holds the transfer
 * partway so paused and in-progress states can be read, and completing it lets the transfer go on.
 * Installs and removals are faked through Robolectric's package manager plus a package broadcast,
 * after consent() has run the post-privacy setup. Tests share one JVM's download state, so some
 * remove their task at the end or use a game no other test downloads.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.ui.activity.MainActivity;
import com.ixtero.android.ui2.activity.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import downloader.DownloadTask;
import java.io.File;
import java.util.concurrent.CompletableFuture;

import app.config.StoragePaths;

import testing.ServerTest;
import util.ApkUtil;
import util.SdkHelper;

/**
 * The game detail's download button fetches the game's package from the server into the apk
 * folder, and then offers to install it; the same button pauses, continues, installs and opens, and the
 * download list (home tab's icon) shows a task's progress. The server can hold a package halfway (downloadGate).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest extends ServerTest {

    @Test
    public void downloadButtonFetchesThePackage() throws Exception {
        // The intent JumpHelper.openGameDetail builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key_app_id", "1001");
        Activity detail = start(intent);
        settle(2000);
        TextView button = detail.findViewById(R.id.btn_download);
        // The label only needs to start with the download word; other tests show it can carry more
        // text after it.
        assertTrue(button.getText().toString().startsWith("下载"));
        button.performClick();
        // get() throws NoSuchElementException if the seed holds no game 1001.
        String hash = server.data().getAsJsonArray("games").asList().stream()
                .filter(g -> g.getAsJsonObject().get("appid").getAsString().equals("1001"))
                .findFirst().get().getAsJsonObject().get("filehash").getAsString();
        DownloadTask task = null;
        // Polls every 100 ms for up to 10000 ms, that is 100 rounds, and stops early once the task
        // exists and is finished; getTask may return null until the click has created it.
        for (int t = 0; t < 10000 && (task == null || task.getState() != DownloadTaskManager.STATE_FINISHED); t += 100) {
            settle(100);
            task = DownloadTaskManager.getTask(hash);
        }
        settle(200);
        // After the loop the assertions fail if the task never finished within the time.
        assertEquals(DownloadTaskManager.STATE_FINISHED, task.getState());
        assertEquals("安装", button.getText().toString());
        assertTrue(ApkUtil.isValidApk(task.getFilePath()));
    }

    /**
     * Returns the live record: asList is a view backed by the JsonArray, so addProperty on the
     * result changes the data the server serves next.
     */
    private com.google.gson.JsonObject game(String appId) {
        return server.data().getAsJsonArray("games").asList().stream()
                .filter(g -> g.getAsJsonObject().get("appid").getAsString().equals(appId))
                .findFirst().get().getAsJsonObject();
    }

    private Activity detail(String appId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class);
        intent.putExtra("key_app_id", appId);
        Activity detail = start(intent);
        // The label stays empty until the game's data has been applied to the button, so a
        // non-empty label marks the screen as ready.
        until(() -> ((TextView) detail.findViewById(R.id.btn_download)).getText().length() > 0); // the game arrived
        return detail;
    }

    /** What the splash's consent starts (installer, package receiver). */
    private static void consent() throws Exception {
        SdkHelper.getInstance().initAfterPrivacy();
    }

    /** The system installs (the game's version) or removes the game and says so, as after the installer or an uninstall. */
    private void system(String action, String appId) {
        // The fake install gives the package the version code from the game's own record.
        String packageName = game(appId).get("packagename").getAsString();
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        if (action.equals(Intent.ACTION_PACKAGE_ADDED)) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = packageName;
            info.versionCode = game(appId).get("versioncode").getAsInt();
            shadowOf(pm).installPackage(info);
        } else {
            shadowOf(pm).deletePackage(packageName);
        }
        // The package: URI matches the form of the system's package broadcasts, so receivers
        // registered after consent() see the change.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, android.net.Uri.parse("package:" + packageName)));
    }

    @Test
    public void aRefusedDownloadIsOfferedToGoOn() throws Exception {
        game("1002").addProperty("downloadurl", server.url() + "download/none.apk"); // the server answers 404
        Activity detail = detail("1002");
        TextView button = detail.findViewById(R.id.btn_download);
        String hash = game("1002").get("filehash").getAsString();
        button.performClick();
        // The button is read only after the task reaches the failed state.
        until(() -> DownloadTaskManager.getTask(hash).getState() == DownloadTaskManager.STATE_FAILED);
        assertEquals("继续", button.getText().toString());
        DownloadTaskManager.remove(DownloadTaskManager.getTask(hash), true); // (the download list test finds its row on top)
    }

    @Test
    public void downloadListShowsTheTaskAndItsProgress() throws Exception {
        Activity detail = detail("1008");
        String hash = game("1008").get("filehash").getAsString();
        // The gate is set before the click so the transfer is held before it can finish.
        server.downloadGate = new CompletableFuture<>();
        detail.findViewById(R.id.btn_download).performClick();
        // Some bytes must arrive before the list is opened, so the row shows partial progress.
        until(() -> DownloadTaskManager.getTask(hash).getDownloadedSize() > 0);
        MainActivity main = start(MainActivity.class); // back home, the home tab's download icon
        settle(500);
        main.findViewById(R.id.iv_download).performClick();
        Activity list = start(runUntilStarted(main, 1000));
        View content = list.findViewById(android.R.id.content);
        until(() -> content.findViewWithTag(hash) != null); // the row is tagged with its task
        View row = content.findViewWithTag(hash);
        String texts = visibleTexts(row);
        // The row's first visible text must be the game's name.
        assertTrue(texts, texts.startsWith("机甲风暴\n"));
        // The progress text is parsed after stripping the percent sign, for example "37%" becomes
        // 37, and must lie strictly between 0 and 100.
        int percent = Integer.parseInt(((TextView) row.findViewById(R.id.app_tv_progress)).getText().toString().replace("%", ""));
        assertTrue(texts, percent > 0 && percent < 100);
        server.downloadGate.complete(null);
        // After the gate opens, the same tagged row must reach 100%.
        until(() -> "100%".equals(((TextView) content.findViewWithTag(hash).findViewById(R.id.app_tv_progress)).getText().toString()));
        assertEquals(5, DownloadTaskManager.getTask(hash).getState());
    }

    @Test
    public void pauseContinueInstallThenOpen() throws Exception {
        consent();
        // The JVM keeps StoragePaths from its first test (one process, one storage): this test's storage is that one.
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(StoragePaths.externalFilesDir).getParentFile().getParentFile().getParentFile().toPath());
        Activity detail = detail("1007");
        TextView button = detail.findViewById(R.id.btn_download);
        String hash = game("1007").get("filehash").getAsString();
        server.downloadGate = new CompletableFuture<>();
        button.performClick();
        until(() -> DownloadTaskManager.getTask(hash).getDownloadedSize() > 0); // halfway, held by the server
        assertEquals("", button.getText().toString()); // the progress is drawn
        // A click during the held transfer pauses it, and the label turns to continue.
        button.performClick();
        settle(300);
        assertEquals("继续", button.getText().toString());
        assertEquals(4, DownloadTaskManager.getTask(hash).getState());
        // The gate opens while the task is paused, so the following click resumes the transfer and
        // it can run to the end.
        server.downloadGate.complete(null);
        settle(300);
        button.performClick();
        until(() -> DownloadTaskManager.getTask(hash).getState() == DownloadTaskManager.STATE_FINISHED);
        assertEquals("安装", button.getText().toString());
        assertTrue(ApkUtil.isValidApk(DownloadTaskManager.getTask(hash).getFilePath()));

        // With the file finished, a click starts the system installer: a VIEW intent with the
        // package-archive type whose URI ends in the Apk folder and the file named by the hash.
        button.performClick();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString(), installer.getData().toString().endsWith("/Apk/" + hash + ".apk"));
        // The fake install plus broadcast turns the label to launch and drops the task.
        system(Intent.ACTION_PACKAGE_ADDED, "1007");
        settle(300);
        assertEquals("启动", button.getText().toString());
        assertEquals(null, DownloadTaskManager.getTask(hash)); // the installed game leaves the download list
    }

    @Test
    public void theTradeScreensGameButtonDrawsTheProgress() throws Exception {
        consent();
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(StoragePaths.externalFilesDir).getParentFile().getParentFile().getParentFile().toPath());
        server.data().getAsJsonArray("goods").get(1).getAsJsonObject().addProperty("appid", "1005"); // a game no other test downloads
        // Goods 2 is the entry rebound to game 1005 above, so the trade screen's button serves
        // that game.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.ixtero.android.ui2.activity.TradeDetailActivity.class);
        intent.putExtra("KEY_GOODS_ID", 2);
        Activity trade = start(intent);
        TextView button = trade.findViewById(R.id.love_view);
        until(() -> "下载".equals(button.getText().toString()));
        String hash = game("1005").get("filehash").getAsString();
        server.downloadGate = new CompletableFuture<>();
        button.performClick();
        until(() -> DownloadTaskManager.getTask(hash) != null && DownloadTaskManager.getTask(hash).getDownloadedSize() > 0);
        settle(300);
        // Progress is drawn in place of the label, so the text is empty while the transfer is
        // held.
        assertEquals("", button.getText().toString()); // the progress is drawn, not "暂停"
        // Completing the gate releases the held transfer before the test ends.
        server.downloadGate.complete(null);
    }

    @Test
    public void thePickedSpeedUpPackageIsTheOneDownloaded() throws Exception {
        // The seed's game 1003 is given a speed package with its own hash, which becomes the task
        // key.
        game("1003").addProperty("hasspeed", 1);
        game("1003").addProperty("filehashspeed", "speed1003");
        Activity detail = detail("1003");
        com.ixtero.android.ui.widget.button.BigMagicButton button = detail.findViewById(R.id.btn_download);
        // With speed picked, the click must create the task under filehashspeed and none under the
        // normal filehash.
        button.setIsSpeedDownload(true);
        button.performClick();
        until(() -> DownloadTaskManager.getTask("speed1003") != null); // the button's own lookup finds the task
        assertEquals(null, DownloadTaskManager.getTask(game("1003").get("filehash").getAsString()));
        until(() -> DownloadTaskManager.getTask("speed1003").getState() == DownloadTaskManager.STATE_FINISHED);
        // The finished speed task is removed along with its file, so it does not linger into other
        // tests.
        DownloadTaskManager.remove(DownloadTaskManager.getTask("speed1003"), true);
    }

    @Test
    public void uninstalledGameOffersTheDownloadAgain() throws Exception {
        consent();
        // The package is installed before the detail opens, so the button first shows launch; the
        // removal broadcast must turn it back to a download label.
        system(Intent.ACTION_PACKAGE_ADDED, "1009");
        Activity detail = detail("1009");
        TextView button = detail.findViewById(R.id.btn_download);
        assertEquals("启动", button.getText().toString());
        system(Intent.ACTION_PACKAGE_REMOVED, "1009");
        settle(300);
        assertTrue(button.getText().toString().startsWith("下载("));
    }
}
