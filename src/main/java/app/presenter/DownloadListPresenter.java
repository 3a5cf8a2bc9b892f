/*
 * Presents every download task from DownloadManager as one page, sorted by file size with the
 * largest first. loadPage and refresh build the same single-page CommonListInfo inside a posted
 * Runnable. They differ only in which view callback receives it.
 */
package app.presenter;

import com.ixtero.android.common.base.AppStatePresenter;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.data.entity.CommonListInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import downloader.DownloadTask;

public class DownloadListPresenter extends AppStatePresenter<DownloadListPresenter.DownloadListView, DownloadTask> {
    public interface DownloadListView extends AppStatePresenter.AppStateView<DownloadTask> {

    }

    /**
     * Returns 1 when a is smaller, so larger files sort first; for example, sizes 5, 9, 7 become
     * 9, 7, 5.
     */
    private static int compareDescending(DownloadTask a, DownloadTask b) {
        if (a.getFileInfo().getFileSize() < b.getFileInfo().getFileSize()) {
            return 1;
        } else if (a.getFileInfo().getFileSize() == b.getFileInfo().getFileSize()) {
            return 0;
        } else {
            return -1;
        }
    }

    public void sortDescending(List<DownloadTask> tasks) {
        // A null or empty list is left untouched.
        if (tasks != null && tasks.size() > 0) {
            Collections.sort(tasks, (a, b) -> {
                return compareDescending(a, b);
            });
        }
    }

    public DownloadListPresenter(DownloadListView view) {
        super(view);
    }

    @Override
    public void loadPage(int page) {
        post(new Runnable() {
            @Override
            public void run() {
                CommonListInfo<DownloadTask> commonListInfo = new CommonListInfo<>();
                ArrayList<DownloadTask> tasks = DownloadManager.getAll();
                sortDescending(tasks);
                commonListInfo.setList(tasks);
                // The page is always 1 and the page size equals the task count, so the whole list
                // forms one page.
                commonListInfo.setPage(1);
                commonListInfo.setPageSize(tasks.size());

                // The flag passed is whether getHasNext() returns 0; hasNext is never set on this
                // freshly built object.
                view.onLoadMoreSuccess(commonListInfo, commonListInfo.getHasNext() == 0);
            }
        });

    }

    @Override
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                CommonListInfo<DownloadTask> commonListInfo = new CommonListInfo<>();
                ArrayList<DownloadTask> tasks = DownloadManager.getAll();
                sortDescending(tasks);
                commonListInfo.setList(tasks);
                commonListInfo.setPage(1);
                commonListInfo.setPageSize(tasks.size());

                // Same construction as loadPage, but delivered through onRefreshSuccess.
                view.onRefreshSuccess(commonListInfo, commonListInfo.getHasNext() == 0);
            }
        });
    }

}
