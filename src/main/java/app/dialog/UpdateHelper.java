/*
 * Asks the server for update info with command 1001 and, when an update comes back, shows a dialog
 * that opens a download URL, downloads the package, or installs an already valid download. Forced
 * updates also offer exiting the app, and their download listener uses a DownloadWatcher to keep
 * the dialog's confirm button in step with progress, errors and completion. silentMode, set on
 * each checkUpdate, hides the failure and up-to-date toasts and caps repeat dialogs. appInfo is
 * shared between the dialog and the download paths.
 */
package app.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.config.ActivityStack;
import app.config.AppInitializer;

import dialog.CommonDialog;

import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.common.download.DownloadWatcher;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.UpdateInfo;
import com.ixtero.framework.base.BaseApplication;

import downloader.DownloadTask;

import network.RequestManager;
import network.RequestParams;

import callback.ResponseCallback;

import util.ApkUtil;
import util.ToastUtils;

import util.DimenUtils;

import api.AgreementUrls;

import api.RequestBuilder;

import log.LogUtil;

import java.util.LinkedHashMap;

/**
 * 版本更新工具
 */
public class UpdateHelper {
    private boolean hasChecked;
    private static UpdateHelper instance;
    /**
     * Set by every checkUpdate and read later by the response callbacks and showUpdateDialog, so
     * the most recent call's mode applies.
     */
    private boolean silentMode;
    /**
     * Filled by showUpdateDialog for in-app downloads, then read when a confirm button is tapped
     * and by the download listener.
     */
    private AppInfo appInfo;

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) {
            instance = new UpdateHelper();
        }
        return instance;
    }

    private void showUpdateDialog(UpdateInfo updateInfo) {
        if (updateInfo == null) {
            return;
        }
        int showCount = MessageStore.getInstance().getShowCount(updateInfo.getId());
        // The cap applies only in silent mode and only when tipsNum is positive: with tipsNum 3,
        // counts 0 to 2 show the dialog and store 1 to 3, and a count of 3 returns here. A
        // non-silent check always shows the dialog and still increments.
        if (silentMode && updateInfo.getTipsNum() > 0 && showCount >= updateInfo.getTipsNum()) {
            //更新次数已用完，不再提示
            return;
        }
        MessageStore.getInstance().setShowCount(updateInfo.getId(), showCount + 1);
        CommonDialog dialog = new CommonDialog(ActivityStack.getInstance().getTopActivity(), updateInfo.getContent());
        dialog.setMessageGravity(Gravity.LEFT);
        if (!TextUtils.isEmpty(updateInfo.getTitle())) {
            dialog.setTitleText(updateInfo.getTitle());
        }
        // A forced update turns off cancel and auto-dismiss and sets a negative button that exits
        // the app; otherwise the cancel button gets its label.
        if (updateInfo.getIsForce() == 1) {
            dialog.setCancelable(false);
            dialog.setAutoDismiss(false);
            dialog.setNegativeButton("退出应用", UpdateHelper::exitApp);
        } else {
            dialog.setCancelText("暂不更新");
        }
        if (updateInfo.getDownloadType() == UpdateInfo.DOWNLOAD_TYPE_EXTERNAL) {
            // With an empty download URL no confirm button is set here.
            if (!TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
                dialog.setConfirmButton("立即更新", view -> openDownloadUrl(updateInfo, view));
            }
        } else {
            appInfo = updateInfo.getAppInfo();
            // Without AppInfo the dialog is shown without a confirm action set here.
            if (appInfo != null) {
                DownloadTask task = DownloadTaskManager.findTaskByHash(appInfo.getFileHash());
                // Counts as downloaded only when a task with this file hash exists, has finished,
                // and its file passes isValidApk; then the button installs instead of downloading
                // again.
                boolean downloaded = task != null && task.getState() == DownloadTaskManager.STATE_FINISHED
                        && ApkUtil.isValidApk(task.getFilePath());
                if (downloaded) {
                    //下载完成，并且APK合法
                    dialog.setConfirmButton("立即安装", view -> installApk(task, view));
                } else {
                    dialog.setConfirmButton("立即更新", view -> startDownload(updateInfo, dialog, view));
                }
            }
        }
        dialog.show();
    }

    /**
     * Finishes every activity, stops downloads, then ends the process with status 0.
     */
    private static void exitApp(View view) {
        ActivityStack.getInstance().finishAll();
        AppInitializer.getInstance().stopDownload(true);
        System.exit(0);
    }

    private static void installApk(DownloadTask task, View view) {
        ApkUtil.install(BaseApplication.getContext(), task.getFilePath());
    }

    /**
     * Reads the shared appInfo; a progress listener is attached only for forced updates, and other
     * downloads start with a null listener.
     */
    private void startDownload(UpdateInfo info, CommonDialog dialog, View view) {
        //下载APK文件
        DownloadProgressFormatter.startDownload(appInfo, "开始下载更新包，请稍候", info.getIsForce() == 1
                ? createDownloadListener(dialog, appInfo) : null);
    }

    public void checkUpdate(boolean silentMode) {
        this.silentMode = silentMode;
        // The request and the callback both use command 1001; the result is handled asynchronously
        // by the callback.
        RequestManager.getInstance().enqueue(new RequestBuilder().setUrl(AgreementUrls.getApiUrl())
                .setParams((LinkedHashMap) new RequestParams().put("cmd", 1001).build())
                .setCallback(1001, new ResponseCallback<UpdateInfo>() {
                    @Override
                    public void onFailure(String errMsg) {
                        // Reads the field, not the parameter, so a later checkUpdate call can
                        // change whether this toast shows.
                        if (!UpdateHelper.this.silentMode) {
                            ToastUtils.show(errMsg);
                        }
                    }

                    @Override
                    public void onSuccess(UpdateInfo updateInfo, String extra) {
                        // A null result means no update is available.
                        if (updateInfo != null) {
                            //检查过更新了
                            UpdateHelper.this.hasChecked = true;
                            showUpdateDialog(updateInfo);
                        } else {
                            if (!UpdateHelper.this.silentMode) {
                                ToastUtils.show("当前已是最新版本");
                            }
                        }
                    }
                }).build());
    }

    private static void openDownloadUrl(UpdateInfo info, View view) {
        DimenUtils.openUrl(info.getDownloadUrl());
    }

    public DownloadProgressFormatter.DownloadListener createDownloadListener(CommonDialog dialog, AppInfo targetApp) {
        return new DownloadProgressFormatter.DownloadListener() {
            @Override
            public void onStartDownload() {
                // The confirm button's text is replaced and its action cleared as soon as the
                // download starts.
                dialog.setConfirmButton("正在下载", null);
                LogUtil.debug("UpdateHelper", "onStartDownload");
                // The one-slot array lets the callback's restart methods reach the watcher, which
                // does not exist yet while the callback is constructed; it is filled right after
                // register.
                final DownloadWatcher[] watcherRef = new DownloadWatcher[1];
                DownloadWatcher watcher = new DownloadWatcher(new DownloadWatcher.Callback() {
                    @Override
                    public void onProgressChanged(DownloadTask task, int state) {
                        LogUtil.debug("UpdateHelper", "onProgressChanged");
                        // Ignores events from other downloads: app id, package name and file hash
                        // must all match the target app.
                        if (!TextUtils.equals(task.getAppId(), targetApp.getAppId())
                                || !TextUtils.equals(task.getPackageName(), targetApp.getPackageName())
                                || !TextUtils.equals(task.getFileHash(), targetApp.getFileHash())) {
                            //不匹配
                            return;
                        }
                        if (state == DownloadTaskManager.STATE_DOWNLOADING) {
                            String sizeText = DownloadProgressFormatter.formatProgress(task, false, false, true);
                            LogUtil.debug("UpdateHelper", "开始下载->" + sizeText);
                            dialog.setConfirmButton(sizeText, null);
                        } else if (state == DownloadTaskManager.STATE_FINISHED) {
                            LogUtil.debug("UpdateHelper", "下载完成");
                            // Looks the task up again by the shared appInfo hash and rechecks
                            // state and APK validity; if that fails, the button offers a fresh
                            // download instead of install.
                            DownloadTask downloadTask = DownloadTaskManager.findTaskByHash(appInfo.getFileHash());
                            boolean downloaded = downloadTask != null && downloadTask.getState() == DownloadTaskManager.STATE_FINISHED && ApkUtil.isValidApk(downloadTask.getFilePath());
                            if (!downloaded) {
                                //下载异常
                                ToastUtils.show("下载异常，请重试");
                                dialog.setConfirmButton("立即更新", view -> restartUpdate(dialog, view));
                            } else {
                                dialog.setConfirmButton("立即安装", view -> installApkFile(downloadTask, view));
                            }
                        }
                    }

                    private void restartUpdate(CommonDialog dialog, View view) {
                        //重新下载APK文件
                        watcherRef[0].unregister();
                        DownloadProgressFormatter.startDownload(appInfo, "开始下载更新包，请稍候", createDownloadListener(dialog, appInfo));
                    }

                    private void installApkFile(DownloadTask task, View view) {
                        ApkUtil.install(BaseApplication.getContext(), task.getFilePath());
                    }

                    @Override
                    public void onError(DownloadTask task, int code) {
                        if (!TextUtils.equals(task.getAppId(), targetApp.getAppId())
                                || !TextUtils.equals(task.getPackageName(), targetApp.getPackageName())
                                || !TextUtils.equals(task.getFileHash(), targetApp.getFileHash())) {
                            //不匹配
                            return;
                        }
                        LogUtil.debug("UpdateHelper", "下载出错->" + code);
                        ToastUtils.show("下载出错->" + code);
                        // An error shows its code and turns the button into a restart, as a failed
                        // finish does.
                        dialog.setConfirmButton("立即更新", view -> restartDownload(dialog, view));
                    }

                    private void restartDownload(CommonDialog dialog, View view) {
                        watcherRef[0].unregister();
                        DownloadProgressFormatter.startDownload(appInfo, "开始下载更新包，请稍候", createDownloadListener(dialog, appInfo));
                    }
                });
                watcher.register();
                watcherRef[0] = watcher;
                // Dismissing the dialog unregisters the watcher so no further progress reaches the
                // dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        watcher.unregister();
                    }
                });
            }
        };
    }
}
