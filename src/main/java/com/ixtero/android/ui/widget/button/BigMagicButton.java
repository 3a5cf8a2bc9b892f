/*
 * Drives a large action button for one app. It maps the app's computed state to a label, text
 * colour and background. While downloading, it paints progress as a filled pill with a centred
 * percentage. Taps go to reservation, web play, download control, install or launch. refreshState
 * recomputes status and restyles the view, then invalidates so onDraw can paint progress over the
 * normal drawing. performAction handles the login-gated and inert states itself and passes every
 * other status to handleDownloadClick, which acts on the stored status.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;


import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.data.entity.AppInfo;

import app.config.UserSession;
import app.dialog.AppInstallManager;
import app.dialog.JumpHelper;

import util.ApkUtil;
import util.DimenUtils;

import downloader.DownloadTask;

import util.ToastUtils;

public class BigMagicButton extends BaseMagicButton {
    /**
     * Last background drawable set by applyStateStyle, 0 until the first restyle, so
     * refreshBackground can put it back without recomputing the state.
     */
    private int backgroundRes;

    public BigMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the progress as a pill: a left half-circle cap, a middle bar and a right cap, each
     * clipped to the filled width. It is skipped when the app has a second variant and the choice
     * dialog is on, or when auto update is off, which are the cases where applyStateStyle shows
     * "暂停" instead.
     */
    protected void drawProgress(Canvas canvas) {
        // Only status 4 gets a drawn bar. It is the status for which applyStateStyle empties the
        // label when a task exists, so the percentage painted here is the only text on the button.
        if (this.appInfo != null && status == 4) {
            boolean isDownloadSpeed = this.appInfo.getHasSpeed() == 1 && isSpeedEnabled;
            if (isDownloadSpeed || !autoUpdate) {
                return;
            }
            // Picks the task by the hash of whichever variant isSpeedDownload selects, the same
            // lookup applyStateStyle uses to decide between an empty label and 0%.
            final DownloadTask task = DownloadTaskManager.getTask(isSpeedDownload ? this.appInfo.getFileHashSpeed() : this.appInfo.getFileHash());
            // Without a known total, the width calculation below would divide by zero, so nothing
            // is painted until the size is set.
            if (task != null && task.getTotalSize() != 0) {
                String percent = DownloadProgressFormatter.format(task) + "%";
                long sofarBytes = task.getDownloadedSize();
                long totalBytes = task.getTotalSize();
                Rect boundsRect = new Rect();
                Paint paint = new Paint();
                paint.setTextSize(getTextSize());
                paint.setColor(getResources().getColor(R.color.common_c1));
                // The measured bounds give the text width and height used to centre the percentage
                // after the bar is drawn.
                paint.getTextBounds(percent, 0, percent.length(), boundsRect);
                int tx = (boundsRect.width());
                int ty = (boundsRect.height());
                // The filled width scales with bytes done and is computed in long arithmetic
                // before becoming a float: 50 of 200 bytes on a 300 px view gives 75.
                float recWidth = sofarBytes * getWidth() / totalBytes;
                // Cap radius is half the height: a 40 px tall view gives 20, so each rounded end
                // spans 20 px horizontally.
                float halfHeight = getHeight() / 2;
                RectF rectF = new RectF();
                rectF.left = 0;
                // The left cap is a full circle clipped to the filled part of its own half, so
                // early progress shows only a sliver of the curve.
                rectF.right = recWidth > halfHeight ? halfHeight : recWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                canvas.save();
                canvas.clipRect(rectF);
                canvas.drawCircle(halfHeight, halfHeight, halfHeight, paint);
                canvas.restore();

                // The middle bar runs from the end of the left cap to whichever comes first, the
                // filled width or the start of the right cap. On a 300x40 view with 75 filled, it
                // spans 20 to 75.
                if (recWidth > halfHeight) {
                    RectF rectF2 = new RectF();
                    rectF2.left = halfHeight;
                    rectF2.right = recWidth > getWidth() - halfHeight ? getWidth() - halfHeight : recWidth;
                    rectF2.top = 0;
                    rectF2.bottom = getHeight();
                    canvas.drawRect(rectF2, paint);
                    // The right cap appears only once progress passes width minus radius. At 290
                    // of 300 the middle stops at 280 and the cap is clipped to 280..290.
                    if (recWidth > getWidth() - halfHeight) {
                        RectF rectF3 = new RectF();
                        rectF3.left = getWidth() - halfHeight;
                        rectF3.right = recWidth;
                        rectF3.top = 0;
                        rectF3.bottom = getHeight();
                        canvas.save();
                        canvas.clipRect(rectF3);
                        canvas.drawCircle(getWidth() - halfHeight, halfHeight, halfHeight, paint);
                        canvas.restore();
                    }
                }

                // The percentage is drawn in white over the bar. The y value puts the baseline at
                // the bottom of a vertically centred bounds box: height 40 and text height 20 give
                // 30.
                paint.setColor(getResources().getColor(R.color.common_white));
                canvas.drawText(percent, (getWidth() - tx) / 2, (getHeight() - ty) / 2 + ty, paint);
            }
        }
    }

    /**
     * Records the chosen variant and finds its download task. It then stops a running or waiting
     * download, launches, installs a finished file, or starts or resumes a download, depending on
     * status.
     */
    private void handleDownloadClick(boolean isSpeed) {
        // Set before the hash is chosen, so the app info later handed to startDownload carries the
        // same variant choice.
        this.appInfo.setDownloadSpeed(isSpeed);
        String hash = isSpeed ? appInfo.getFileHashSpeed() : appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        DownloadTask task = DownloadTaskManager.getTask(hash);
        // A finished task whose file no longer exists ends up as no task, so a tap in status 4 or
        // 5 starts a fresh download instead of stopping one.
        if (task == null || task.getState() == DownloadTaskManager.STATE_FINISHED && !ApkUtil.exists(task.getFilePath())) {
            task = DownloadTaskManager.getTask(hash);
            if (task != null && task.getState() == DownloadTaskManager.STATE_FINISHED && !ApkUtil.exists(task.getFilePath())) {
                task = null;
            }
        }

        // Stopping needs both a live task and status 4 or 5. Status 4 or 5 without a task falls
        // through to the final else and starts a download.
        if (task != null && (this.status == 4 || this.status == 5)) {
            DownloadProgressFormatter.stopDownload(hash);
        } else {
            // Status 9 and the final else both start a download. Status 6 and any status not
            // listed here reach that final else.
            if (this.status == 9) {
                DownloadProgressFormatter.startDownload(appInfo, null, null);
            } else if (this.status == 7) {
                DimenUtils.openApp(getContext(), packageName);
            } else if (this.status == 8) {
                // The default message covers a finished file that is gone. It is replaced when an
                // install for this package is already running.
                String msg = "安装文件已删除，请重新下载";
                if (AppInstallManager.getInstance().isInstalling(packageName)) {
                    msg = "正在安装中..";
                } else {
                    DownloadTask openTask = DownloadTaskManager.getTask(hash);
                    // Installs only from a finished task whose file still exists, returning early
                    // so no toast is shown.
                    if (openTask != null && openTask.getState() == DownloadTaskManager.STATE_FINISHED && (ApkUtil.exists(openTask.getFilePath()))) {
                        String fileNamePath = openTask.getFilePath();
                        AppInstallManager.getInstance().install(fileNamePath);
                        return;
                    }
                }
                ToastUtils.show(msg);
            } else {
                DownloadProgressFormatter.startDownload(appInfo, null, null);
            }
        }
    }

    /**
     * Resolves the state into status and styles the button for it. States 12 and 14 set no
     * background, so they keep the disabled one chosen here.
     */
    private void applyStateStyle() {
        if (this.appInfo == null) {
            return;
        }
        // Same test as in drawProgress: with a second variant and the choice dialog on, status 4
        // shows a plain label rather than a drawn bar.
        boolean isDownloadSpeed = this.appInfo.getHasSpeed() == 1 && isSpeedEnabled;
        String name = this.appInfo.getPackageName();
        // Stored on each restyle. performAction, drawProgress and getState all read this value
        // rather than recomputing it.
        status = computeButtonState(appInfo, isSpeedDownload, isSpeedEnabled);
        int rDrawable = R.drawable.app_bg_big_magic_disable;
        int stringClr = R.color.common_white;
        String text;
        if (status == 10) {
            text = "预约";
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (status == 11) {
            stringClr = R.color.app_selector_text_color_gray;
            text = "已预约";
            rDrawable = R.drawable.app_selector_big_magic_has_ordered;
        } else if (status == 13) {
            text = "开始玩";
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (status == 14) {
            text = "此游戏暂无安卓端";
        } else if (status == 12) {
            text = "已下架";
        } else if (status == 4 || status == 5) {
            if (status == 5) {
                text = "等待中..";
                rDrawable = R.drawable.app_selector_big_magic_has_ordered;
            } else if (isDownloadSpeed || !autoUpdate) {
                text = "暂停";
                rDrawable = R.drawable.app_selector_big_magic_download;
            } else {
                // If a task exists, the label is emptied so only the percentage painted by
                // drawProgress shows. Without a task, the label reads 0% and no bar is drawn.
                final DownloadTask task = DownloadTaskManager.getTask(isSpeedDownload ? this.appInfo.getFileHashSpeed() : this.appInfo.getFileHash());
                rDrawable = R.drawable.app_bg_big_magic_downloading;
                stringClr = R.color.app_selector_common_btn_text;
                text = task != null ? "" : "0%";
            }
        } else if (status == 6) {
            if (isSpeedEnabled) {
                text = "继续";
            } else {
                text = isSpeedDownload ? "继续下载加速版" : "继续下载普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (status == 7) {
            if (isSpeedEnabled) {
                text = "启动";
            } else {
                text = isSpeedDownload ? "启动加速版" : "启动普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_launcher;
        } else if (status == 8) {
            if (AppInstallManager.getInstance().isInstalling(name)) {
                rDrawable = R.drawable.app_selector_big_magic_has_ordered;
                text = isSpeedEnabled ? "安装中.." : isSpeedDownload ? "加速版安装中.." : "普通版安装中..";
            } else {
                text = isSpeedEnabled ? "安装" : isSpeedDownload ? "安装加速版" : "安装普通版";
                rDrawable = R.drawable.app_selector_big_magic_download;
            }
        } else if (status == 9) {
            if (isSpeedEnabled) {
                text = "更新";
            } else {
                text = isSpeedDownload ? "更新加速版" : "更新普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else {
            rDrawable = R.drawable.app_selector_big_magic_download;
            // Only the choice-dialog label includes a size, taken from the variant that
            // isSpeedDownload selects.
            text = isSpeedEnabled ? "下载(" + android.text.format.Formatter.formatFileSize(getContext(), this.appInfo.getSize()) + ")" : isSpeedDownload ? "下载加速版" : "下载普通版";
        }

        setVisibility(VISIBLE);
        setText(text);
        if (stringClr != 0) {
            setTextColor(getResources().getColorStateList(stringClr));
        }
        if (rDrawable != 0) {
            // Kept so refreshBackground can reapply the same drawable later.
            backgroundRes = rDrawable;
            setBackgroundResource(rDrawable);
        }
        // Triggers onDraw so drawProgress reflects the new status at once.
        invalidate();
    }

    /**
     * Checks run in a fixed order. With no app info, or in status 12 or 14, nothing happens.
     * Status 10 and 11 reserve and status 13 opens the web game, both only when logged in. Every
     * other status is a download action.
     */
    @Override
    protected void performAction() {
        if (this.appInfo == null) {
            return;
        }
        if (this.status == 12) {
            return;
        }
        if (this.status == 10 || this.status == 11) {
            // Without a session the user is sent to login and shown a toast; performReserve runs
            // only for a logged-in user.
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                ToastUtils.show("请先登录");
            } else {
                performReserve();
            }
            return;
        }

        if (this.status == 14) {
            return;
        }

        if (this.status == 13) {
            if (!UserSession.isLoggedIn()) {
                JumpHelper.promptLogin();
                ToastUtils.show("请先登录");
            } else {
                // Web play opens the app's h5 URL, passing null as the second argument.
                String h5Url = this.appInfo.getH5Url();
                JumpHelper.openGameWeb(h5Url, null);
            }
            return;
        }

        // Apps without a second variant always use the normal one. With one, the dialog makes the
        // choice when isSpeedEnabled is set; otherwise isSpeedDownload does.
        boolean isSpeed = false;
        if (this.appInfo.getHasSpeed() == 1) {
            isSpeed = isSpeedDownload;
        }
        handleDownloadClick(isSpeed);
    }

    /**
     * Sets the state's background again (a subclass draws it by its position).
     */
    protected void refreshBackground() {
        // Before the first restyle backgroundRes is 0 and nothing is set.
        if (backgroundRes != 0) {
            setBackgroundResource(backgroundRes);
        }
    }

    /**
     * Returns the status stored by the last applyStateStyle call, not a fresh computation.
     */
    public int getState() {
        return status;
    }

    @Override
    public void refreshState() {
        applyStateStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is painted after the superclass has drawn background and text, so it lies on
        // top of them.
        drawProgress(canvas);
    }
}
