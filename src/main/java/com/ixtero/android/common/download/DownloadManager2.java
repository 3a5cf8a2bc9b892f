/*
 * Each call starts its own thread that fetches the url with OkHttp, streams the body to path, then
 * posts one result to the main thread. The listener gets status 5 on success, otherwise onError
 * with the HTTP code or -1.
 */
package com.ixtero.android.common.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import downloader.DownloadListener;
import downloader.DownloadTask;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.ApkUtil;

/**
 * Downloads one file (e.g. a pay plugin's package) to a path on a background thread and tells the
 * listener on the main thread: status 5 when the file is complete, onError otherwise.
 */
public class DownloadManager2 {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void download(final String url, final String path, final DownloadListener listener) {
        // Only url and path are set; the same task object is handed to whichever callback fires.
        final DownloadTask task = new DownloadTask(url, path, null, null, null, null, null, null, 0);
        new Thread(() -> {
            int status;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    ApkUtil.ensureParentDir(path);
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    status = 5;
                } else {
                    // A 404 reply, for example, gives onError(task, 404); a 2xx reply without a
                    // body passes its own code, such as 200, to onError.
                    status = response.code();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, from connecting to writing the file, is reported as -1.
                status = -1;
            }
            final int result = status;
            handler.post(() -> {
                if (result == 5) {
                    listener.onStatusChanged(task, result);
                } else {
                    listener.onError(task, result);
                }
            });
        }).start();
    }
}
