/*
 * Reads a video's pixel width and height with MediaMetadataRetriever on a new thread as soon as
 * the object is built. It then posts them through a handler on the main looper, so SizeCallback
 * runs on the main thread.
 */
package tools;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Reads a video's width and height on a background thread and reports them on the main thread.
 */
public class VideoSizeLoader {

    public VideoSizeLoader(Context context, final String url, final SizeCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(url, new HashMap<String, String>());
                    // A missing width or height makes parseFloat throw, and the catch takes it, so
                    // on any failure the callback is not called at all.
                    final float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    final float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The sar argument is always passed as 1.
                            callback.onSizeChanged(width, height, 1f);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Runs in finally whether or not reading worked; an error while releasing
                        // is swallowed.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        }).start();
    }

    public interface SizeCallback {
        void onSizeChanged(float videoWidth, float videoHeight, float sar);
    }
}
