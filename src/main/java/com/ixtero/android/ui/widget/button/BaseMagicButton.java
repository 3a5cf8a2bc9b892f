/*
 * Drives an app-action button whose state is recomputed from an AppInfo, its download task and the
 * installed package, and which sends reserve or cancel-reserve requests. While the view is
 * attached, a DownloadManager callback and a local broadcast receiver call the subclass's
 * refreshState on download, install and reservation events. computeButtonState maps the app to an
 * integer state code for subclasses to act on. Clicks reach only performAction, because the
 * constructor takes the one allowed click listener. A successful reservation request flips
 * warmUpState, broadcasts it and adds or removes a calendar reminder.
 */
package com.ixtero.android.ui.widget.button;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import android.content.pm.PackageInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadManager;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.framework.base.BaseApplication;
import com.ixtero.framework.base.BaseBroadcastReceiver;

import api.RequestBuilder;
import app.config.ActivityStack;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.ReserveManager;
import callback.ResponseCallback;

import dialog.CommonDialog;

import downloader.DownloadTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.UUID;

import listener.RequestStateListener;

import network.RequestManager;
import network.RequestParams;

import util.ApkUtil;
import util.BroadcastUtils;
import util.CalendarUtils;
import util.DimenUtils;
import util.ToastUtils;

/**
 * 按钮基类，根据应用的下载、安装与预约情况刷新按钮，并处理预约请求
 */
public abstract class BaseMagicButton extends AppCompatButton implements View.OnClickListener, DownloadManager.DownloadListener {

    protected Context context;
    /**
     * Set once by the constructor's own setOnClickListener(this) call, after which any further
     * setOnClickListener call throws.
     */
    private boolean clickListenerSet;
    protected AppInfo appInfo;
    private BaseBroadcastReceiver statusReceiver;
    protected ProgressDialog progressDialog;
    /**
     * Starts at 3, the same code computeButtonState returns when there is no task, no installed
     * package and no local file.
     */
    protected int status = 3;
    protected boolean autoUpdate = true;
    private DownloadManager downloadMonitor;
    /**
     * The class name plus a random UUID makes the tag unique per instance, so onDetachedFromWindow
     * cancels only this button's pending requests.
     */
    protected final String requestTag = getClass().getName() + UUID.randomUUID().toString();

    /**
     * Written by setIsShowChoiceDialog, not by a method of the same name.
     */
    protected boolean isSpeedEnabled = true;
    protected boolean isSpeedDownload = false;

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // This takes the single listener slot, so subclasses must put click handling in
        // performAction.
        setOnClickListener(this);
        progressDialog = new ProgressDialog(this.context);
    }

    protected abstract void performAction();

    public void setIsShowChoiceDialog(Boolean isShowChoiceDialog) {
        this.isSpeedEnabled = isShowChoiceDialog;
    }

    public void setIsSpeedDownload(Boolean isSpeedDownload) {
        this.isSpeedDownload = isSpeedDownload;
    }

    /**
     * 获取app的状态
     *
     * @param appInfo 要查询状态的应用信息
     */
    public static int getState(AppInfo appInfo) {
        // Passes false for isSpeedDownload and true for individualJudgmentCode, so an app with
        // hasSpeed 1 is judged on both its normal and speed packages, and any other app on the
        // normal package only.
        return computeButtonState(appInfo, false, true);
    }

    /**
     * 刷新app的状态
     */
    public abstract void refreshState();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks keep a second attach without a detach from registering the monitor or
        // receiver twice; onDetachedFromWindow nulls them so the next attach registers again.
        if (downloadMonitor == null) {
            downloadMonitor = new DownloadManager(this);
            downloadMonitor.register();
        }
        if (statusReceiver == null) {
            statusReceiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    // A reservation broadcast only updates and refreshes when its appId matches
                    // this button's app; any other action, or any action while appInfo is null,
                    // just triggers a refresh.
                    if (appInfo != null && TextUtils.equals("com.ixtero.android.APP_ORDER_OR_CANCEL", intent.getAction())) {
                        String appId = intent.getStringExtra("appId");
                        int orderState = intent.getIntExtra("warmUpState", 0);
                        if (TextUtils.equals(appInfo.getAppId(), appId)) {
                            appInfo.setWarmUpState(orderState);
                            refreshState();
                        }
                    } else {
                        refreshState();
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.ixtero.android.APP_INSTALL");
            intentFilter.addAction("com.ixtero.android.APP_REMOVE");
            intentFilter.addAction("com.ixtero.android.APP_REPLACE");
            intentFilter.addAction("com.ixtero.android.INSTALL_STATE_CHANGED");
            intentFilter.addAction("com.ixtero.android.ACTION_DOWNLOAD_STATE_CHANGED");
            intentFilter.addAction("com.ixtero.android.DOWNLOAD_SERVICE_BIND");
            intentFilter.addAction("com.ixtero.android.APP_ORDER_OR_CANCEL");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver, intentFilter);
        }
    }

    /**
     * 处理按钮的各种状态
     *
     * @param appInfo                app info
     * @param isSpeedDownload          当前按钮是否是极速下载
     * @param individualJudgmentCode 是否单独判定极速下载的状态码
     */
    public static int computeButtonState(AppInfo appInfo, boolean isSpeedDownload, boolean individualJudgmentCode) {
        // Checks run in a fixed order and the first match wins, so for example a state-3 app with
        // no download URL and no H5 URL gets 14, not 12.
        String downloadUrl = appInfo.getDownloadUrl();
        String toH5Url = appInfo.getH5Url();

        // State 4 yields 11 only when the app is reserved (warmUpState 1) and a user is logged in;
        // otherwise 10.
        if (appInfo.getState() == 4) {
            return appInfo.getWarmUpState() == 1 && UserSession.isLoggedIn() ? 11 : 10;
        }

        // 没有下载地址，也没有跳转到H5的地址
        if ((TextUtils.isEmpty(downloadUrl) || appInfo.getSize() == 0) && TextUtils.isEmpty(toH5Url)) {
            return 14;
        }

        if (appInfo.getState() == 3) {
            return 12;
        }

        // 只有H5地址
        if ((TextUtils.isEmpty(downloadUrl) || appInfo.getSize() == 0) && !TextUtils.isEmpty(toH5Url)) {
            return 13;
        }

        {
            // The speed hash is used only when isSpeedDownload is true; the task lookup,
            // downloading and invalid checks all key on the chosen hash.
            String fileHashSpeed = isSpeedDownload ? appInfo.getFileHashSpeed() : appInfo.getFileHash();
            String packageNameSpeed = appInfo.getPackageName();
            DownloadTask downloadFileSpeed = DownloadTaskManager.getTask(fileHashSpeed);
            boolean download = DownloadTaskManager.isDownloading(fileHashSpeed);
            // An invalid URL is only considered when no download is running, so a running download
            // always reports 4.
            boolean invalidUrl = (!download) && DownloadTaskManager.isInvalid(fileHashSpeed);
            boolean nodraw = download || invalidUrl;
            if (nodraw) {
                if (download) {
                    return 4;
                } else {
                    return 5;
                }
            }
            // With no task or a finished one, the checks go: older version installed gives 9, any
            // installed version gives 7, finished file still on disk gives 8, else 3. Example:
            // installed versionCode 5 and offered 7 gives 9; installed 7 and offered 7 gives 7.
            if (downloadFileSpeed == null || downloadFileSpeed.getState() == DownloadTaskManager.STATE_FINISHED) {
                if (isVersionInstalled(packageNameSpeed, appInfo.getVersionCode())) {
                    return 9;
                }
                boolean packageInstalled = DimenUtils.isInstalled(packageNameSpeed);
                if (packageInstalled) {
                    return 7;
                } else {
                    // 下载文件仍在本地
                    if ((downloadFileSpeed != null && downloadFileSpeed.getState() == DownloadTaskManager.STATE_FINISHED
                            && ApkUtil.exists(downloadFileSpeed.getFilePath()))) {
                        return 8;
                    } else {
                        return 3;
                    }
                }
            }
        }
        // Reached when a task exists that is neither finished, running nor invalid.
        return 6;
    }

    /**
     * An older version of the package is installed (the offered versionCode is newer).
     */
    private static boolean isVersionInstalled(String packageName, int versionCode) {
        // Returns true only when the package is installed and its versionCode is below the offered
        // one; a missing package gives false.
        PackageInfo info = DimenUtils.getPackageInfo(BaseApplication.getContext(), packageName);
        return info != null && info.versionCode < versionCode;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The message means the click event has already been set.
        if (clickListenerSet)
            throw new RuntimeException("已经设置了click事件.");
        clickListenerSet = true;
        super.setOnClickListener(l);
    }

    /**
     * 获取当前可用的Activity，没有时返回null
     */
    private Activity getCurrActivity() {
        // Prefers the view's own context when it is a live Activity, falls back to the top of the
        // activity stack, and returns null otherwise, in which case callers skip their dialogs.
        if (getContext() instanceof Activity && ActivityStack.isAlive((Activity) getContext())) {
            return (Activity) getContext();
        } else if (ActivityStack.isAlive(ActivityStack.getInstance().getTopActivity())) {
            return ActivityStack.getInstance().getTopActivity();
        } else {
            return null;
        }
    }

    /**
     * tag必须是AppInfo或者DownloadFile，否则抛出异常。
     *
     * @param tag 传入的是AppInfo，还是DownloadFile，均可以
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // A null tag leaves appInfo and isSpeedDownload unchanged.
        if (tag != null) {
            if (tag instanceof AppInfo) {
                appInfo = (AppInfo) tag;
            } else if (tag instanceof DownloadTask) {
                DownloadTask downloadFile = (DownloadTask) tag;
                appInfo = DownloadProgressFormatter.toAppInfo(downloadFile);
            } else {
                // Any tag other than null, an AppInfo or a DownloadTask is rejected; a
                // DownloadTask is converted to an AppInfo first.
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Unregistering here pairs with the registration in onAttachedToWindow, so a detached
        // button stops getting download events and broadcasts.
        if (downloadMonitor != null) {
            downloadMonitor.unregister();
            downloadMonitor = null;
        }
        if (statusReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
        // Drops a reservation request still in flight, so its callbacks do not run for a detached
        // view.
        RequestManager.getInstance().cancel(requestTag);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only becoming visible refreshes; INVISIBLE and GONE do nothing.
        switch (visibility) {
            case VISIBLE:
                refreshState();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        performAction();
    }

    @Override
    public void onDownloadStateChanged(DownloadTask downloadFile, int state) {
        if (appInfo == null) {
            return;
        }
        // 过滤其他应用的下载事件
        if (!TextUtils.equals(downloadFile.getAppId(), appInfo.getAppId())) {
            return;
        }
        refreshState();
    }

    @Override
    public void onDownloadFinished(DownloadTask downloadFile, int progress) {
        // Unlike state changes, finished events refresh without checking the app id.
        refreshState();
    }

    /**
     * 预约或取消预约，未绑定手机号时提示先绑定
     */
    public void performReserve() {
        // Cancelling an existing reservation (warmUpState 1) needs no bound phone; a new
        // reservation needs one, otherwise a dialog with a link to phone binding is shown if an
        // activity is available.
        if (appInfo.getWarmUpState() == 1 || !TextUtils.isEmpty(UserSession.getBindPhone())) {
            requestSubscribe();
        } else {
            if (getCurrActivity() != null) {
                CommonDialog dialog = new CommonDialog(getCurrActivity(), "当前账号未绑定手机号，请绑定后再预约游戏。");
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.setTitleText("提示");
                dialog.setCancelText("取消");
                dialog.setConfirmButton("去绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JumpHelper.openBindPhone();
                    }
                });
                dialog.show();
            }
        }

    }

    protected void requestSubscribe() {
        progressDialog.setMessage("正在请求服务器...");
        // Command 10102 sends type 2 to cancel when the app is already reserved and type 1 to
        // reserve otherwise; the progress dialog is shown at request start and dismissed at
        // request end.
        RequestManager.getInstance().execute(new RequestBuilder().setTag(requestTag).setParams((LinkedHashMap) new RequestParams().put("cmd", 10102).put("toappid", appInfo.getAppId()).put("type", appInfo.getWarmUpState() == 1 ? 2 : 1).toMap()).setListener(new RequestStateListener() {
            @Override
            public void onRequestStart() {
                progressDialog.show();
            }

            @Override
            public void onRequestEnd() {
                progressDialog.dismiss();
            }
        }).addCallback(10102, new ResponseCallback<String>() {

            @Override
            public void onSuccess(String content, String msg) {
                // The server's reply is taken as having flipped the reservation, so the local
                // state is toggled instead of reloaded.
                appInfo.setWarmUpState(appInfo.getWarmUpState() == 1 ? 0 : 1);

                // Carries the new warmUpState so receivers for the same appId, such as other
                // buttons' status receivers, can update without a request of their own.
                Intent intent = new Intent("com.ixtero.android.APP_ORDER_OR_CANCEL");
                intent.putExtra("appId", appInfo.getAppId());
                intent.putExtra("warmUpState", appInfo.getWarmUpState());

                BroadcastUtils.send(intent);

                BroadcastUtils.send(new Intent("com.ixtero.android.GET_MINE_INFO"));

                if (appInfo.getWarmUpState() == 1) {
                    if (getCurrActivity() != null) {
                        // openTimeStamp is in seconds, so it is multiplied by 1000L into
                        // milliseconds; the long literal keeps the product from overflowing int.
                        String strTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(appInfo.getOpenTimeStamp() * 1000L));
                        // A non-empty server message replaces the default success text.
                        String alertMsg = TextUtils.isEmpty(msg) ? "预约成功，游戏预计在" + strTime + "上线，点击确定为您加入日历提醒，开服前10分钟提醒您。" : msg;
                        CommonDialog alertDialog = new CommonDialog(getCurrActivity(), alertMsg);
                        alertDialog.setSingleButton("确定", view -> onConfirm(view));
                        alertDialog.setMessageGravity(Gravity.LEFT);
                        alertDialog.show();
                    }
                } else {
                    // The cancel toast is shown right away, while the calendar cleanup waits on
                    // the permission callback and runs only if permission was granted.
                    ReserveManager.getInstance().requestCalendarPermission(granted -> {
                        if (granted) {
                            removeCalendarReminder(granted);
                        }
                    });
                    ToastUtils.show("已取消预约");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "操作失败" : msg);
            }

            private void onConfirm(View view) {
                ReserveManager.getInstance().requestCalendarPermission(granted -> addCalendarReminder(granted));
            }

            private void addCalendarReminder(boolean granted) {
                if (granted) {
                    try {
                        //检查冲突事件
                        if (CalendarUtils.hasEvent(context, getSubscribeTitle())) {
                            CalendarUtils.deleteEvent(context, getSubscribeTitle());
                        }
                        //添加事件
                        CalendarUtils.addEvent(context, getSubscribeTitle(), getSubscribeTitle(), appInfo.getOpenTimeStamp() * 1000L, 10);
                        ToastUtils.show("已设置提醒，上线前10分钟提醒您。");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("添加日程提醒失败！");
                    }
                } else {
                    ToastUtils.show("未得到相关权限，无法添加日程信息！");
                }
            }

            private void removeCalendarReminder(boolean granted) {
                if (granted) {
                    try {
                        // Failures are only printed, so a cancel that cannot clear the calendar
                        // still counts as cancelled.
                        if (CalendarUtils.hasEvent(context, getSubscribeTitle())) {
                            CalendarUtils.deleteEvent(context, getSubscribeTitle());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }).build());
    }

    private String getSubscribeTitle() {
       // This string is both the event title and the key for hasEvent and deleteEvent, so an event
       // can only be found or removed under the exact title built here.
       return String.format("%s %s首发上线啦！快去下载游玩吧！", getContext().getString(R.string.app_name), appInfo.getAppName());
    }
}
