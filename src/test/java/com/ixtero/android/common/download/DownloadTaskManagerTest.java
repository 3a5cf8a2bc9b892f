/*
 * Starts a local server on a free port for each test, publishes its address as the server.url
 * system property and registers a DownloadWatcher whose callbacks record every state and error
 * code. Each test builds an AppInfo from the server's games list and starts it with
 * DownloadProgressFormatter.startDownload. It then polls DownloadTaskManager for the task by file
 * hash until the task ends, and checks the task, the file and the recorded callbacks. tearDown
 * unregisters the watcher before it stops the server.
 */
package com.ixtero.android.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.ixtero.android.data.entity.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import downloader.DownloadTask;
import server.Server;
import util.ApkUtil;

/**
 * A game's package is fetched over HTTP from the stand-in server into the apk folder; a URL the
 * server refuses ends the task as failed with the HTTP code.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManagerTest {
    private Server server;
    /**
     * JUnit makes a new test object for each test, so these lists start empty every time.
     */
    private final List<Integer> errors = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    private final DownloadWatcher watcher = new DownloadWatcher(new DownloadWatcher.Callback() {
        @Override
        public void onProgressChanged(DownloadTask task, int state) {
            states.add(state);
        }

        @Override
        public void onError(DownloadTask task, int code) {
            errors.add(code);
        }
    });

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and url() then gives the address it got.
        server = Server.start(0);
        System.setProperty("server.url", server.url());
        watcher.register();
    }

    @After
    public void tearDown() {
        watcher.unregister();
        server.stop();
    }

    private AppInfo game(String appId) {
        // Takes the first game whose appid matches, turns it back into JSON and replaces each
        // {base} with this run's server address, so the game's URLs reach this server. An unknown
        // id makes get() throw.
        String json = server.data().getAsJsonArray("games").asList().stream()
                .filter(g -> g.getAsJsonObject().get("appid").getAsString().equals(appId))
                .findFirst().get().toString().replace("{base}", server.url());
        return new Gson().fromJson(json, AppInfo.class);
    }

    private DownloadTask waitForEnd(String fileHash) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        DownloadTask task = DownloadTaskManager.getTask(fileHash);
        // Polls every 20 ms for at most 10 s. On timeout the task is returned in whatever state it
        // has, and the test's state assertion fails.
        while (System.currentTimeMillis() < end && task.getState() != DownloadTaskManager.STATE_FINISHED && task.getState() != DownloadTaskManager.STATE_FAILED) {
            Thread.sleep(20);
        }
        Thread.sleep(50);
        // The short sleep and the looper run let callbacks still on their way to the main thread
        // reach the lists before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void gameDownloadEndsWithFileOnDisk() throws Exception {
        AppInfo app = game("1003");
        DownloadProgressFormatter.startDownload(app);

        DownloadTask task = waitForEnd(app.getFileHash());
        assertEquals(DownloadTaskManager.STATE_FINISHED, task.getState());
        assertTrue(DownloadProgressFormatter.isCompleted(app.getFileHash()));
        assertTrue(ApkUtil.isValidApk(task.getFilePath()));
        // The size on disk must equal the task's total size, so the whole body was written.
        assertEquals(new File(task.getFilePath()).length(), task.getTotalSize());
        assertEquals(100, DownloadProgressFormatter.getProgress(task));
        assertEquals(DownloadTaskManager.STATE_FINISHED, (int) states.get(states.size() - 1));
        assertTrue(DownloadManager.getAll().contains(task));
    }

    @Test
    public void refusedDownloadFails() throws Exception {
        AppInfo app = game("1004");
        // Points the game at a path the server does not have, so the request is refused.
        app.setDownloadUrl(server.url() + "download/nosuchgame.apk");
        DownloadProgressFormatter.startDownload(app);

        DownloadTask task = waitForEnd(app.getFileHash());
        assertEquals(DownloadTaskManager.STATE_FAILED, task.getState());
        // There must be exactly one error, carrying the server's 404.
        assertEquals(List.of(404), errors);
        assertTrue(!DownloadProgressFormatter.isCompleted(app.getFileHash()));
    }
}
