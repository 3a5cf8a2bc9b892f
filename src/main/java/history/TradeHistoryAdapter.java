package history;

import java.util.List;

import downloader.DownloadTask;

/**
 * Keeps the download records between runs, so the download list survives a restart.
 */
public interface TradeHistoryAdapter {

    List<DownloadTask> load();

    void save(List<DownloadTask> tasks);
}
