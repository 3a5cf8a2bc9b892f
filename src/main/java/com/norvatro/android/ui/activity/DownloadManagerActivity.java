/*
 * Lists download tasks with the shared list base class and reacts to presenter callbacks. Tapping
 * a task with a file path opens that file. Item updates redraw the whole list, while progress
 * ticks update only the matching visible row to avoid a full rebind. A login requirement triggers
 * a fresh load of the data.
 */
package com.norvatro.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseListActivity;
import com.norvatro.android.common.download.DownloadManager;

import d4.AppRouter;

import n5.DownloadTask;

import r4.DownloadManagerPresenter;

import t4.DownloadListAdapter;

public class DownloadManagerActivity extends BaseListActivity<DownloadManagerPresenter, DownloadTask>
        implements DownloadManagerPresenter.DownloadManagerView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("我的下载");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    @Override
    protected DownloadListAdapter createAdapter() {
        return new DownloadListAdapter();
    }

    @Override
    public DownloadManagerPresenter createPresenter() {
        return new DownloadManagerPresenter(this);
    }

    @Override
    public void onItemClicked(int position, DownloadTask data) {
        super.onItemClicked(position, data);
        // Tasks without a file path are not opened.
        if (data != null && !TextUtils.isEmpty(data.getFilePath())) {
            //打开下载的文件
            AppRouter.openFile(data.getFilePath(), data.getFileName());
        }
    }

    @Override
    public void onDownloadItemUpdated(DownloadTask task, int position) {
        // The position is ignored and every row is redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadStateChanged(DownloadTask task, int status) {
        // 3: downloading, refresh the progress views of the visible item
        if (status == 3){
            String downloadId = task.getTag();
            // Finds the row by the task's tag, so the adapter must tag each row view with the same
            // value. Rows that are not on screen are not found and are skipped.
            View item = recyclerView.findViewWithTag(downloadId);
            if (item != null) {
                ProgressBar progressBar = item.findViewById(R.id.app_downloading_progressbar);
                TextView tvPercent = item.findViewById(R.id.app_tv_progress);
                TextView tvFileSize = item.findViewById(R.id.app_tv_file_size);
                TextView tvSpeed = item.findViewById(R.id.app_tv_speed);
                // DownloadManager supplies the progress percentage, the size text and the speed
                // text for the task. The speed label is made visible here.
                int progress = DownloadManager.getProgress(task);
                progressBar.setProgress(progress);
                tvPercent.setText(progress + "%");
                tvFileSize.setText(DownloadManager.getFileSizeText(task));
                tvSpeed.setVisibility(View.VISIBLE);
                tvSpeed.setText(DownloadManager.getSpeedText(task));
            }
        }
    }

    @Override
    public void onLoginRequired() {
        // Reloads the list through the presenter.
        presenter.refreshData();
    }
}
