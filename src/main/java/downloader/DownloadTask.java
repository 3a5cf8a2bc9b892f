/*
 * Mutable record of one download. The identity and file fields are fixed at construction, state
 * and downloaded amount change over time, and size, speed and start time sit in a nested Info.
 * state, downloadedSize and speed are volatile, so a value written by one thread is seen by
 * another reading it, but compound updates are not atomic. Several getters are aliases: total and
 * file size, downloaded and read size, info and file info, tag and hash.
 */
package downloader;

/**
 * One game package download: where it comes from, where it is written, how far it got.
 * State: 1 waiting, 3 downloading, 4 paused, 5 finished, 6 failed.
 */
public class DownloadTask {

    /**
     * Size and speed of the download.
     */
    public static class Info {
        /**
         * Total length, set by the constructor or by setTotalSize. Unlike speed, it is not
         * volatile.
         */
        private long fileSize;
        /**
         * KB/s while downloading.
         */
        private volatile int speed;
        /**
         * When the download was started (ms).
         */
        private long downloadTime;

        public long getFileSize() {
            return fileSize;
        }

        public int getSpeed() {
            return speed;
        }

        public long getDownloadTime() {
            return downloadTime;
        }
    }

    private String url;
    private String filePath;
    private String appId;
    private String title;
    private String icon;
    private String packageName;
    private String fileHash;
    private String versionCode;
    /**
     * Holds one of the state codes listed in the class comment, but setState accepts any int
     * without checking it.
     */
    private volatile int state;
    private volatile long downloadedSize;
    private final Info info = new Info();

    public DownloadTask(String url, String filePath, String appId, String title, String icon,
                        String packageName, String fileHash, String versionCode, long fileSize) {
        this.url = url;
        this.filePath = filePath;
        this.appId = appId;
        this.title = title;
        this.icon = icon;
        this.packageName = packageName;
        this.fileHash = fileHash;
        this.versionCode = versionCode;
        this.info.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFileHash() {
        return fileHash;
    }

    /**
     * The row of this task in a list is tagged with it.
     */
    public String getTaskTag() {
        return fileHash;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalSize() {
        return info.fileSize;
    }

    public long getFileSize() {
        return info.fileSize;
    }

    public void setTotalSize(long totalSize) {
        info.fileSize = totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getReadSize() {
        return downloadedSize;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public Info getInfo() {
        return info;
    }

    public Info getFileInfo() {
        return info;
    }

    public void setSpeed(int speed) {
        info.speed = speed;
    }

    public void setDownloadTime(long downloadTime) {
        info.downloadTime = downloadTime;
    }
}
