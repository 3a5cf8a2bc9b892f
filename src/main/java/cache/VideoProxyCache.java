package cache;

import android.content.Context;

/**
 * Video cache settings for the mp4 player (size and file count limits). getProxyUrl hands back
 * the address the player opens.
 */
public class VideoProxyCache {
    private final Context context;
    private final long maxCacheSize;
    private final int maxCacheFilesCount;

    private VideoProxyCache(Builder builder) {
        this.context = builder.context;
        this.maxCacheSize = builder.maxCacheSize;
        this.maxCacheFilesCount = builder.maxCacheFilesCount;
    }

    /**
     * The address is played as it is: nothing is cached on the device.
     */
    public String getProxyUrl(String url) {
        return url;
    }

    public static class Builder {
        private final Context context;
        private long maxCacheSize;
        private int maxCacheFilesCount;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setMaxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public Builder setMaxCacheFilesCount(int maxCacheFilesCount) {
            this.maxCacheFilesCount = maxCacheFilesCount;
            return this;
        }

        public VideoProxyCache build() {
            return new VideoProxyCache(this);
        }
    }
}
