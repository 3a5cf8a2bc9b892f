package downloader;

/**
 * Hears one file download of DownloadManager2: status 5 when the file is complete; onError when it
 * failed (status -1, or the HTTP status the server refused with).
 */
public interface DownloadListener {

    void onStatusChanged(DownloadTask task, int status);

    void onError(DownloadTask task, int status);
}
