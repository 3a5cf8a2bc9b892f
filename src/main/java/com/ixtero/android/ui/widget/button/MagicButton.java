/*
 * Drives an app action button that maps the app's computed state to a label, text colour and
 * background. Taps go to reservation, web play, download control, install or launch. refreshState
 * restyles through applyStateStyle, which also sets autoUpdate to decide whether onDraw composites
 * progress. During a download, onDraw renders the bar and percentage into two view-sized offscreen
 * bitmaps. It then blends them into a rounded layer, so the text is cut out wherever the bar
 * covers it. onSizeChanged supplies the size and bounds this drawing depends on.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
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

public class MagicButton extends BaseMagicButton {

    /**
     * Shared by the offscreen drawing and the layer composite. It stays null until
     * drawProgressText first runs at a non-zero size, which onDraw checks before compositing.
     */
    private Paint paint;
    /**
     * frontBitmap holds the filled bar and backBitmap the percentage text, both ARGB_8888 at the
     * current view size.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private Canvas frontCanvas;
    private Canvas backCanvas;
    /**
     * Set in onSizeChanged. Zero before the first layout, which makes drawProgressText return
     * without drawing.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * layerBounds frames the offscreen layer and the rounded mask; destBounds is where the text
     * bitmap lands. Both cover the whole view.
     */
    private RectF layerBounds;
    private RectF destBounds;
    /**
     * SRC_IN keeps the progress bitmap only inside the rounded rect already in the layer. XOR then
     * clears text pixels where they overlap the bar and keeps them elsewhere.
     */
    private Xfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private Xfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Records the chosen variant, finds its task by hash, and acts on status. Status 4 or 5 with a
     * live task stops the download. Status 7 opens the app. Status 8 installs a finished file or
     * shows a toast. Every other case starts a download.
     */
    private void handleDownloadClick(boolean isSpeed) {
        this.appInfo.setDownloadSpeed(isSpeed);
        String hash = isSpeed ? appInfo.getFileHashSpeed() : appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        DownloadTask task = DownloadTaskManager.getTask(hash);
        // A finished task whose file is gone ends up treated as absent, so the stop branch below
        // is skipped and a new download starts instead.
        if (task == null || task.getState() == DownloadTaskManager.STATE_FINISHED && !ApkUtil.exists(task.getFilePath())) {
            task = DownloadTaskManager.getTask(hash);
            if (task != null && task.getState() == DownloadTaskManager.STATE_FINISHED && !ApkUtil.exists(task.getFilePath())) {
                task = null;
            }
        }

        if (task != null && (this.status == 4 || this.status == 5)) {
            DownloadProgressFormatter.stopDownload(hash);
        } else {
            if (this.status == 9) {
                DownloadProgressFormatter.startDownload(appInfo, null, null);
            } else if (this.status == 7) {
                DimenUtils.openApp(getContext(), packageName);
            } else if (this.status == 8) {
                String msg = "安装文件已删除，请重新下载";
                if (AppInstallManager.getInstance().isInstalling(packageName)) {
                    msg = "正在安装中..";
                } else {
                    DownloadTask openTask = DownloadTaskManager.getTask(hash);
                    // Installs only when the finished task's file still exists, returning so the
                    // toast is skipped.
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
     * Renders the bar and label into the two offscreen bitmaps only; nothing reaches the screen
     * until onDraw composites them.
     */
    private void drawProgressText(int color, int progress, String progressText) {
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Paint is created on the first call. Bitmaps and canvases are created again whenever their
        // size differs from the size known at that moment. onSizeChanged updates only the bounds.
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(getTextSize());
            paint.setFakeBoldText(true);
        }
        if (frontBitmap == null || frontBitmap.getWidth() != viewWidth || frontBitmap.getHeight() != viewHeight) {
            frontBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            backBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            frontCanvas = new Canvas(frontBitmap);
            backCanvas = new Canvas(backBitmap);
        }
        //先绘制进度
        frontCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
        // The bar is drawn from x=0 in the given colour onto a freshly cleared bitmap, so earlier
        // progress never remains.
        paint.setColor(color);
        // progress is a percentage: 35 on a 200 px view fills 70 px.
        float progressWidth = viewWidth * (progress / 100F);
        frontCanvas.drawRect(0, 0, progressWidth, viewHeight, paint);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        int marginTop = viewHeight;
        float bottom = fontMetrics.bottom;

        //再绘制文字
        backCanvas.drawColor(-1, PorterDuff.Mode.CLEAR);
        // Centres the font's line box vertically: viewHeight 40, textHeight 20 and bottom 5 give a
        // baseline of 25. The text uses the same colour as the bar, which the XOR step relies on
        // to cut it out where they overlap.
        backCanvas.drawText(progressText, (viewWidth - paint.measureText(progressText)) / 2, marginTop - (marginTop - textHeight) / 2 - bottom, paint);
    }

    /**
     * A restyle clears autoUpdate unless the progress style applies, so onDraw otherwise stops
     * compositing progress until the flag is set again.
     */
    private void clearRedrawFlag() {
        autoUpdate = false;
    }

    /**
     * When showText is false the current label stays while colour and background are still
     * updated; refreshState always passes true.
     */
    private void applyStateStyle(boolean showText) {
        if (this.appInfo == null) {
            return;
        }
        boolean isDownloadSpeed = this.appInfo.getHasSpeed() == 1 && isSpeedEnabled;
        clearRedrawFlag();
        String name = this.appInfo.getPackageName();
        String text;
        status = computeButtonState(appInfo, isSpeedDownload, isSpeedEnabled);
        // The default background is kept by status 11 and by status 8 while installing, since
        // those branches set no drawable.
        int rDrawable = R.drawable.app_selector_magic_has_ordered;
        int stringClr = R.color.common_white;
        if (status == 10) {
            text = "预约";
            rDrawable = R.drawable.app_selector_magic_download;
            stringClr = R.color.app_selector_common_btn_text;
        } else if (status == 11) {
            stringClr = R.color.app_selector_text_color_gray;
            text = "已预约";
        } else if (status == 12) {
            rDrawable = R.drawable.app_bg_magic_disable;
            text = "已下架";
        } else if (status == 14) {
            rDrawable = R.drawable.app_bg_big_magic_disable;
            text = "暂无下载";
        } else if (status == 13) {
            text = "开始玩";
            rDrawable = R.drawable.app_selector_magic_download;
            stringClr = R.color.app_selector_common_btn_text;
        } else if (status == 4 || status == 5) {
            if (status == 5) {
                text = "等待中..";
                // Zero values skip the colour and background updates below, so the waiting state
                // keeps the look of whatever state came before.
                rDrawable = 0;
                stringClr = 0;
            } else if (!isDownloadSpeed) {
                // The only branch that turns compositing on; onDraw paints progress whenever it
                // runs until the next restyle clears the flag.
                autoUpdate = true;
                text = "";
                stringClr = R.color.app_selector_common_btn_text;
                rDrawable = R.drawable.app_bg_big_magic_downloading;
            } else {
                rDrawable = R.drawable.app_selector_big_magic_download;
                text = "暂停";
            }
        } else if (status == 6) {
            text = "继续";
            rDrawable = R.drawable.app_selector_magic_download;
            stringClr = R.color.app_selector_common_btn_text;
        } else if (status == 7) {
            text = "启动";
            rDrawable = R.drawable.app_selector_magic_launcher;
            stringClr = R.color.app_selector_green;
        } else if (status == 8) {
            if (AppInstallManager.getInstance().isInstalling(name)) {
                stringClr = R.color.app_selector_gray;
                text = "安装中..";
            } else {
                text = "安装";
                rDrawable = R.drawable.app_selector_magic_download;
                stringClr = R.color.app_selector_common_btn_text;
            }
        } else if (status == 9) {
            text = "更新";
            rDrawable = R.drawable.app_selector_magic_download;
            stringClr = R.color.app_selector_common_btn_text;
        } else {
            text = "下载";
            rDrawable = R.drawable.app_selector_magic_download;
            stringClr = R.color.app_selector_common_btn_text;
        }

        setVisibility(VISIBLE);
        if (showText) {
            setText(text);
        }
        if (stringClr != 0) {
            setTextColor(getResources().getColorStateList(stringClr));
        }
        if (rDrawable != 0) {
            setBackgroundResource(rDrawable);
        }
    }

    /**
     * Same order as the other buttons. No app info, status 12 and status 14 do nothing. Status 10,
     * 11 and 13 require login, then reserve or open the web game. Everything else goes to
     * handleDownloadClick.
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
                String h5Url = this.appInfo.getH5Url();
                JumpHelper.openGameWeb(h5Url, null);
            }
            return;
        }

        // Apps without a second variant always use the normal one. With one, the dialog chooses
        // when isSpeedEnabled is set; otherwise isSpeedDownload does.
        boolean isSpeed = false;
        if (this.appInfo.getHasSpeed() == 1) {
            isSpeed = isSpeedDownload;
        }
        handleDownloadClick(isSpeed);
    }

    /**
     * Returns the status stored by the last applyStateStyle call.
     */
    public int getState() {
        return status;
    }

    @Override
    public void refreshState() {
        applyStateStyle(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final AppInfo appInfo = this.appInfo;
        if (appInfo == null)
            return;
        if (!autoUpdate)
            return;
        // Same test as in applyStateStyle: with a second variant and the choice dialog on, no
        // progress is composited.
        boolean isDownloadSpeed = appInfo.getHasSpeed() == 1 && isSpeedEnabled;
        if (isDownloadSpeed) {
            return;
        }

        final DownloadTask task = DownloadTaskManager.getTask(isSpeedDownload ? this.appInfo.getFileHashSpeed() : this.appInfo.getFileHash());
        // The bitmaps are re-rendered only in status 4; in any other status the bitmaps from the
        // last render are composited unchanged.
        if (status == 4) {
            int progress = DownloadProgressFormatter.getProgress(task);
            String text = String.format("%d%%", progress);
            drawProgressText(getResources().getColor(R.color.common_w4), progress, text);
        }

        // paint stays null until drawProgressText has run at a real size, so this also ensures the
        // bitmaps exist before they are drawn.
        if (paint == null || viewWidth <= 0 || viewHeight <= 0)
            return;
        // The offscreen layer keeps the transfer modes from blending with what the superclass
        // already drew.
        int saveCount = canvas.saveLayer(layerBounds, paint, Canvas.ALL_SAVE_FLAG);
        // The rounded mask uses a 17 dp corner radius and the paint's current colour, the bar
        // colour set in drawProgressText.
        canvas.drawRoundRect(layerBounds, DimenUtils.dp2px(17F), DimenUtils.dp2px(17F), paint);
        paint.setXfermode(srcInMode);
        canvas.drawBitmap(frontBitmap, null, layerBounds, paint);
        paint.setXfermode(xorMode);
        canvas.drawBitmap(backBitmap, null, destBounds, paint);
        // Reset so the shared paint draws normally the next time drawProgressText uses it.
        paint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change rebuilds both bounds at the new full size, keeping them equal to the
        // view.
        viewWidth = w;
        viewHeight = h;
        layerBounds = new RectF(0, 0, w, h);
        destBounds = new RectF(0, 0, w, h);
    }
}
