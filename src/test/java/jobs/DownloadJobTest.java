package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.ui2.activity.GameDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import downloader.DownloadTask;
import testing.ServerTest;
import util.ApkUtil;

/**
 * The game detail's download button fetches the game's package from the server into the apk
 * folder, and then offers to install it.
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
        assertTrue(button.getText().toString().startsWith("下载"));
        button.performClick();
        String hash = server.data().getAsJsonArray("games").asList().stream()
                .filter(g -> g.getAsJsonObject().get("appid").getAsString().equals("1001"))
                .findFirst().get().getAsJsonObject().get("filehash").getAsString();
        DownloadTask task = null;
        for (int t = 0; t < 10000 && (task == null || task.getState() != 5); t += 100) {
            settle(100);
            task = DownloadTaskManager.getTask(hash);
        }
        settle(200);
        assertEquals(5, task.getState());
        assertEquals("安装", button.getText().toString());
        assertTrue(ApkUtil.isValidApk(task.getFilePath()));
    }
}
