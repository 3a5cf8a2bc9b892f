package com.norvatro.android.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import c4.AppManager;
import c4.UserSession;

import com.norvatro.android.R;
import com.norvatro.android.common.download.DownloadManager;
import com.norvatro.android.common.download.DownloadManager2;
import com.norvatro.android.data.entity.AppInfo;

import d4.AppInstallHelper;
import d4.AppRouter;

import l4.AppUtils;

import n5.DownloadTask;

import u4.SpeedDialog;

import v5.FileUtils;
import v5.ToastUtils;

/**
 * Large variant of the state button. applyStateStyle maps the resolved state to text, text color
 * and background, and onDraw adds a pill-shaped progress fill while the state is 4.
 */
public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws the progress as a pill: a left half-circle cap, a middle bar and a right cap, each
     * clipped to the filled width. It is skipped when the app has a second variant and the choice
     * dialog is on, which is the case where applyStateStyle shows "暂停" instead.
     */
    private void drawProgressRing(Canvas canvas) {
        if (this.appInfo != null && pendingLimit == 4) {
            boolean isDownloadSpeed = this.appInfo.getHasSpeed() == 1 && showChoiceDialog;
            if (isDownloadSpeed) {
                return;
            }
            final DownloadTask task = DownloadManager2.findTask(speedDownload ? this.appInfo.getFileHashSpeed() : this.appInfo.getFileHash());
            // A zero total would divide by zero below, so nothing is drawn until the total is
            // known.
            if (task != null && task.getTotalBytes() != 0) {
                String percent = DownloadManager.getProgressPercent(task) + "%";
                long sofarBytes = task.getSoFarBytes();
                long totalBytes = task.getTotalBytes();
                Rect boundsRect = new Rect();
                Paint paint = new Paint();
                paint.setTextSize(getTextSize());
                paint.setColor(getResources().getColor(R.color.common_c1));
                paint.getTextBounds(percent, 0, percent.length(), boundsRect);
                int tx = (boundsRect.width());
                int ty = (boundsRect.height());
                // This is long arithmetic, so the division truncates before the float conversion.
                // With width 300, height 60 and 50 of 100 bytes, recWidth is 150 and halfHeight is
                // 30: the left cap fills 0..30, the bar fills 30..150, and the right cap is not
                // reached.
                float recWidth = sofarBytes * getWidth() / totalBytes;
                // Integer division, so a 61-pixel height gives 30.
                float halfHeight = getHeight() / 2;
                RectF rectF = new RectF();
                rectF.left = 0;
                rectF.right = recWidth > halfHeight ? halfHeight : recWidth;
                rectF.top = 0;
                rectF.bottom = getHeight();
                canvas.save();
                canvas.clipRect(rectF);
                canvas.drawCircle(halfHeight, halfHeight, halfHeight, paint);
                canvas.restore();

                if (recWidth > halfHeight) {
                    RectF rectF2 = new RectF();
                    rectF2.left = halfHeight;
                    rectF2.right = recWidth > getWidth() - halfHeight ? getWidth() - halfHeight : recWidth;
                    rectF2.top = 0;
                    rectF2.bottom = getHeight();
                    canvas.drawRect(rectF2, paint);
                    // The right cap starts only past width - halfHeight. At 290 of 300 it is
                    // clipped to 270..290.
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

                paint.setColor(getResources().getColor(R.color.common_white));
                // Centers the text bounds. A height of 60 and a text height of 20 put the baseline
                // at 40.
                canvas.drawText(percent, (getWidth() - tx) / 2, (getHeight() - ty) / 2 + ty, paint);
            }
        }
    }

    /**
     * Acts on the chosen variant. The flag is set on appInfo first because startDownload receives
     * appInfo, not the hash.
     */
    private void handleDownloadClick(boolean isSpeed) {
        this.appInfo.setDownloadSpeed(isSpeed);
        String hash = isSpeed ? appInfo.getFileHashSpeed() : appInfo.getFileHash();
        String packageName = isSpeed ? appInfo.getPackageNameSpeed() : appInfo.getPackageName();
        DownloadTask task = DownloadManager2.findTask(hash);
        // A task with status 5 whose file no longer exists counts as no task, so the click falls
        // through to the state branches below.
        if (task == null || task.getStatus() == 5 && !FileUtils.exists(task.getFilePath())) {
            task = DownloadManager2.findTask(hash);
            if (task != null && task.getStatus() == 5 && !FileUtils.exists(task.getFilePath())) {
                task = null;
            }
        }

        // Pausing needs both a task and state 4 or 5. State 4 or 5 without a task reaches the last
        // branch and starts the download.
        if (task != null && (this.pendingLimit == 4 || this.pendingLimit == 5)) {
            DownloadManager.pauseDownload(hash);
        } else {
            if (this.pendingLimit == 9) {
                DownloadManager.startDownload(appInfo, null, null);
            } else if (this.pendingLimit == 7) {
                AppUtils.launchApp(getContext(), packageName);
            } else if (this.pendingLimit == 8) {
                // This is the default message. It is replaced while an install is running and
                // skipped when a file is found to install.
                String msg = "安装文件已删除，请重新下载";
                if (AppInstallHelper.getInstance().isInstalling(packageName)) {
                    msg = "正在安装中..";
                } else {
                    DownloadTask openTask = DownloadManager2.findTask(hash);
                    if (openTask != null && openTask.getStatus() == 5 && (FileUtils.exists(openTask.getFilePath()) || FileUtils.exists(AppUtils.getAlternatePath(openTask.getFilePath())))) {
                        boolean isTaskExits = FileUtils.exists(openTask.getFilePath());
                        String fileNamePath = openTask.getFilePath();
                        if (!isTaskExits) {
                            // The alternate path is used only when the task's own file is missing.
                            // The outer check guarantees that one of the two exists.
                            fileNamePath = AppUtils.getAlternatePath(fileNamePath);
                        }
                        AppInstallHelper.getInstance().install(fileNamePath);
                        return;
                    }
                }
                ToastUtils.show(msg);
            } else {
                DownloadManager.startDownload(appInfo, null, null);
            }
        }
    }

    /**
     * Resolves the state into pendingLimit and styles the button for it. States 12 and 14 set no
     * background, so they keep the disabled one chosen here.
     */
    private void applyStateStyle() {
        if (this.appInfo == null) {
            return;
        }
        boolean isDownloadSpeed = this.appInfo.getHasSpeed() == 1 && showChoiceDialog;
        String name = speedDownload ? this.appInfo.getPackageNameSpeed() : this.appInfo.getPackageName();
        pendingLimit = resolveState(appInfo, speedDownload, showChoiceDialog);
        int rDrawable = R.drawable.app_bg_big_magic_disable;
        int stringClr = R.color.common_white;
        String text;
        if (pendingLimit == 10) {
            text = "预约";
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (pendingLimit == 11) {
            stringClr = R.color.app_selector_text_color_gray;
            text = "已预约";
            rDrawable = R.drawable.app_selector_big_magic_has_ordered;
        } else if (pendingLimit == 13) {
            text = "开始玩";
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (pendingLimit == 14) {
            text = "此游戏暂无安卓端";
        } else if (pendingLimit == 12) {
            text = "已下架";
        } else if (pendingLimit == 4 || pendingLimit == 5) {
            if (pendingLimit == 5) {
                text = "等待中..";
                rDrawable = R.drawable.app_selector_big_magic_has_ordered;
            } else if (isDownloadSpeed || !autoUpdate) {
                text = "暂停";
                rDrawable = R.drawable.app_selector_big_magic_download;
            } else {
                final DownloadTask task = DownloadManager2.findTask(speedDownload ? this.appInfo.getFileHashSpeed() : this.appInfo.getFileHash());
                rDrawable = R.drawable.app_bg_big_magic_downloading;
                stringClr = R.color.app_selector_common_btn_text;
                // With a task the label is empty because drawProgressRing paints the percentage.
                // Without one, "0%" is shown.
                text = task != null ? "" : "0%";
            }
        } else if (pendingLimit == 6) {
            if (showChoiceDialog) {
                text = "继续";
            } else {
                text = speedDownload ? "继续下载加速版" : "继续下载普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else if (pendingLimit == 7) {
            if (showChoiceDialog) {
                text = "启动";
            } else {
                text = speedDownload ? "启动加速版" : "启动普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_launcher;
        } else if (pendingLimit == 8) {
            if (AppInstallHelper.getInstance().isInstalling(name)) {
                rDrawable = R.drawable.app_selector_big_magic_has_ordered;
                text = showChoiceDialog ? "安装中.." : speedDownload ? "加速版安装中.." : "普通版安装中..";
            } else {
                text = showChoiceDialog ? "安装" : speedDownload ? "安装加速版" : "安装普通版";
                rDrawable = R.drawable.app_selector_big_magic_download;
            }
        } else if (pendingLimit == 9) {
            if (showChoiceDialog) {
                text = "更新";
            } else {
                text = speedDownload ? "更新加速版" : "更新普通版";
            }
            rDrawable = R.drawable.app_selector_big_magic_download;
        } else {
            rDrawable = R.drawable.app_selector_big_magic_download;
            // Only the choice-dialog label includes a size, taken from the variant that
            // speedDownload selects.
            text = showChoiceDialog ? "下载(" + AppUtils.formatSize(speedDownload ? this.appInfo.getSizeSpeed() : this.appInfo.getSize()) + ")" : speedDownload ? "下载加速版" : "下载普通版";
        }

        setVisibility(VISIBLE);
        setText(text);
        if (stringClr != 0) {
            setTextColor(getResources().getColorStateList(stringClr));
        }
        if (rDrawable != 0) {
            setBackgroundResource(rDrawable);
        }
        // Triggers onDraw so the progress fill matches the new state.
        invalidate();
    }

    @Override
    protected void performAction() {
        if (this.appInfo == null) {
            return;
        }
        // States 12 and 14 ignore clicks. States 10, 11 and 13 require login and open the login
        // screen otherwise.
        if (this.pendingLimit == 12) {
            return;
        }
        if (this.pendingLimit == 10 || this.pendingLimit == 11) {
            if (!UserSession.isLoggedIn()) {
                AppRouter.toLogin();
                ToastUtils.show("请先登录");
            } else {
                subscribe();
            }
            return;
        }

        if (this.pendingLimit == 14) {
            return;
        }

        if (this.pendingLimit == 13) {
            if (!UserSession.isLoggedIn()) {
                AppRouter.toLogin();
                ToastUtils.show("请先登录");
            } else {
                String h5Url = this.appInfo.getH5Url();
                AppRouter.openH5Game(h5Url);
            }
            return;
        }

        // Apps without a second variant always use the normal one. With one, the dialog makes the
        // choice when showChoiceDialog is set; otherwise speedDownload does.
        boolean isSpeed = false;
        if (this.appInfo.getHasSpeed() == 1) {
            if (showChoiceDialog) {
                // Falls back to the view's own context when AppManager returns no top context.
                Context sdContext = AppManager.getInstance().getTopContext();
                if (null == sdContext) {
                    sdContext = getContext();
                }
                SpeedDialog dialog = new SpeedDialog(sdContext, appInfo);
                dialog.show();
                return;
            }
            isSpeed = speedDownload;
        }
        handleDownloadClick(isSpeed);
    }

    public int getState() {
        return pendingLimit;
    }

    @Override
    public void refreshState() {
        applyStateStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressRing(canvas);
    }
}
