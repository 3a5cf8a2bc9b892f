/*
 * Lists download tasks through DownloadListPresenter and updates their rows in place. While a task
 * downloads, showDownloadProgress finds its row by the task tag and writes the percent, size and
 * speed straight into the row's views without rebinding. An error rebinds the whole list, and a
 * change in the task list reloads it from the presenter. onItemChanged, after the base handling,
 * opens the app detail page for a task that has an app id.
 */
package com.ixtero.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapter.DownloadListAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.ui2.base.BaseBindingListActivity;

import app.binding.ActivityListBinding;

import app.dialog.JumpHelper;

import app.presenter.DownloadListPresenter;

import downloader.DownloadTask;

public class DownloadManagerActivity extends BaseBindingListActivity<ActivityListBinding, DownloadListPresenter, DownloadTask>
        implements DownloadListPresenter.DownloadListView {
    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DownloadListAdapter createAdapter() {
        return new DownloadListAdapter();
    }

    @Override
    public DownloadListPresenter createPresenter() {
        return new DownloadListPresenter(this);
    }

    @Override
    protected int getContentBackground() {
        return getResources().getColor(R.color.common_g1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置标题
        setTitleText("我的下载");
    }

    @Override
    public void showDownloadProgress(DownloadTask task, int state) {
        // Only the downloading state is drawn here; other states are left to list rebinds.
        if (state == DownloadTaskManager.STATE_DOWNLOADING) {
            // 下载中的进度
            String taskTag = task.getTaskTag();
            // Relies on the row's tag being the task tag. A row that is not on screen gives null
            // and this update is skipped; the row is redrawn when it is next bound.
            View view = recyclerView.findViewWithTag(taskTag);
            if (view != null) {
                ProgressBar progressbar = view.findViewById(R.id.app_downloading_progressbar);
                TextView tvProgress = view.findViewById(R.id.app_tv_progress);
                TextView tvFileSize = view.findViewById(R.id.app_tv_file_size);
                TextView tvSpeed = view.findViewById(R.id.app_tv_speed);

                // 进度
                int progress = DownloadProgressFormatter.getProgress(task);
                progressbar.setProgress(progress);

                tvProgress.setText(progress + "%");

                tvFileSize.setText(DownloadProgressFormatter.getFileSize(task));

                // The speed view is made visible on each progress update before its text is set.
                tvSpeed.setVisibility(View.VISIBLE);
                tvSpeed.setText(DownloadProgressFormatter.getSpeed(task));
            }
        }
    }

    @Override
    public void showDownloadError(DownloadTask task, int state) {
        // Rebinds every row so the failed task's row is redrawn from its current state.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadListChanged() {
        // Reloads the list through the presenter instead of patching the adapter.
        presenter.refresh();
    }

    @Override
    public void onItemChanged(int position, DownloadTask task) {
        super.onItemChanged(position, task);

        // A null task, or one with an empty app id, opens nothing.
        if (task != null && !TextUtils.isEmpty(task.getAppId())) {
            JumpHelper.openGameDetail(task.getAppId());
        }
    }
}
