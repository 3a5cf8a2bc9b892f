/*
 * Extends the inherited big action button so it can be one of two buttons in a shared parent and
 * shape its edges to match. horizontalSide and verticalSide record which edges apply.
 * updatePosition derives them from the parent's child count, this view's index and both views'
 * visibility, and setBackgroundResource turns known drawable ids into SideGradientDrawable
 * backgrounds built from them. A visibility change updates this button first and then its sibling.
 * While status is 4, drawProgress overlays a border clipped to the download progress and a
 * centered percentage label.
 */
package com.ixtero.android.ui2.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ixtero.android.R;
import com.ixtero.android.common.download.DownloadProgressFormatter;
import com.ixtero.android.common.download.DownloadTaskManager;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.ui2.widget.SideGradientDrawable;

import downloader.DownloadTask;
import render.ButtonBorderRenderer;

public class BigMagicButton extends com.ixtero.android.ui.widget.button.BigMagicButton {
    private final boolean ready;
    /**
     * Read only when a background or border is built, so a change shows once a new background is
     * set or the view redraws.
     */
    private SideGradientDrawable.HorizontalEdge horizontalSide;
    private SideGradientDrawable.VerticalEdge verticalSide;

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ready = true;
        horizontalSide = SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT;
        verticalSide = SideGradientDrawable.VerticalEdge.TOP;
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ready = true;
        horizontalSide = SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT;
        verticalSide = SideGradientDrawable.VerticalEdge.TOP;
    }

    private void drawBorder(Canvas canvas) {
        ButtonBorderRenderer.drawBorder(canvas, getWidth(), getHeight(), new int[]{}, horizontalSide, verticalSide);
    }

    private void refreshSibling() {
        ViewParent parent = getParent();
        if (null == parent) {
            return;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int count = viewGroup.getChildCount();
            if (count == 1) {
                return;
            }

            // With two children the other child's index is count - index - 1: index 0 gives 1 and
            // index 1 gives 0. Only a BigMagicButton sibling is updated; with more than two
            // children nothing happens.
            if (count == 2) {
                int index = viewGroup.indexOfChild(this);
                View nextView = viewGroup.getChildAt(count - index - 1);
                if (nextView instanceof BigMagicButton) {
                    ((BigMagicButton) nextView).updatePosition();
                }
            }
        }
    }

    @Override
    protected void drawProgress(Canvas canvas) {
        // The overlay is drawn only while appInfo is set and status is 4, and not when the app has
        // speed and speed is enabled.
        if (null == appInfo || status != 4) {
            return;
        }

        boolean _transfer = appInfo.getHasSpeed() == 1 && isSpeedEnabled;
        if (_transfer) {
            return;
        }

        // The task is looked up by the speed file hash or the plain one depending on
        // isSpeedDownload. A missing task or a total of zero returns early, which also keeps the
        // division below from dividing by zero.
        DownloadTask downloadTask = DownloadTaskManager.getTask(isSpeedDownload ? appInfo.getFileHashSpeed() : appInfo.getFileHash());
        if (null == downloadTask || downloadTask.getTotalSize() == 0L) {
            return;
        }

        String percent = DownloadProgressFormatter.format(downloadTask);
        percent += "%";

        long completedSize = downloadTask.getDownloadedSize();
        long totalSize = downloadTask.getTotalSize();

        // Computed in long arithmetic, so the fraction is cut before becoming a float: 300 of 1000
        // bytes on a 200-pixel button gives 60000 / 1000 = 60.
        float progressWidth = completedSize * getWidth() / totalSize;
        RectF clipRect = new RectF();
        clipRect.left = 0;
        clipRect.right = progressWidth;
        clipRect.top = 0;
        clipRect.bottom = getHeight();

        // The clip limits the border to the finished part, and restore removes the clip so the
        // label is not cut off.
        canvas.save();
        canvas.clipRect(clipRect);
        drawBorder(canvas);
        canvas.restore();

        Rect bounds = new Rect();
        Paint textPainer = new Paint();
        textPainer.setTextSize(getTextSize());
        textPainer.getTextBounds(percent, 0, percent.length(), bounds);

        int width = bounds.width();
        int height = bounds.height();

        textPainer.setColor(getResources().getColor(R.color.common_white));
        // Centered from the measured text bounds with integer division; the baseline is the top
        // gap plus the text height, so a 20-pixel label in a 100-pixel view sits at y = 40 + 20 =
        // 60.
        canvas.drawText(percent, (getWidth() - width) / 2, (getHeight() - height) / 2 + height, textPainer);
    }

    protected void updatePosition() {
        ViewParent parent = getParent();
        if (null == parent) {
            return;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int count = viewGroup.getChildCount();
            // A lone child spans both sides while visible and gets UNKNOWN while hidden; in this
            // case and when the sibling is hidden, verticalSide keeps its previous value.
            if (count == 1) {
                horizontalSide = getVisibility() == View.VISIBLE ? SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT : SideGradientDrawable.HorizontalEdge.UNKNOWN;
                refreshBackground();
                return;
            }

            if (count == 2) {
                int index = viewGroup.indexOfChild(this);

                View nextView = viewGroup.getChildAt(count - index - 1);
                if (nextView.getVisibility() != View.VISIBLE) {
                    horizontalSide = getVisibility() == View.VISIBLE ? SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT : SideGradientDrawable.HorizontalEdge.UNKNOWN;
                    refreshBackground();
                    return;
                }

                // With the sibling visible, index 0 takes LEFT and TOP and index 1 takes RIGHT and
                // BOTTOM; a hidden button gets UNKNOWN horizontally but still takes its vertical
                // edge.
                if (getVisibility() == View.VISIBLE) {
                    horizontalSide = index == 0 ? SideGradientDrawable.HorizontalEdge.LEFT : SideGradientDrawable.HorizontalEdge.RIGHT;
                } else {
                    horizontalSide = SideGradientDrawable.HorizontalEdge.UNKNOWN;
                }
                verticalSide = index == 0 ? SideGradientDrawable.VerticalEdge.TOP : SideGradientDrawable.VerticalEdge.BOTTOM;
                refreshBackground();
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing the divider drawable stops the LinearLayout from drawing a divider between its
        // children.
        if (getParent() instanceof LinearLayout) {
            ((LinearLayout) getParent()).setDividerDrawable(null);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This button's edges are set before the sibling's, and each update ends in
        // refreshBackground.
        updatePosition();
        refreshSibling();
    }

    @Override
    public void setBackgroundResource(int resid) {
        // Each of the five listed ids is replaced by a SideGradientDrawable built from the current
        // edges and two equal colors; any other id goes to the inherited method.
        switch (resid) {
            case R.drawable.app_bg_big_magic_disable: {
                SideGradientDrawable disableDrawable = new SideGradientDrawable(horizontalSide, verticalSide, new int[]{getResources().getColor(R.color.common_w3), getResources().getColor(R.color.common_w3)});
                setBackground(disableDrawable);
                break;
            }
            case R.drawable.app_bg_big_magic_downloading: {
                SideGradientDrawable translucentDrawable = new SideGradientDrawable(horizontalSide, verticalSide, new int[]{getResources().getColor(R.color.common_translucent_c1), getResources().getColor(R.color.common_translucent_c1)});
                setBackground(translucentDrawable);
                break;
            }
            case R.drawable.app_selector_big_magic_download: {
                int[] normalColors;
                // A button covering the right side or both sides uses color_FF4848, while LEFT or
                // UNKNOWN gets color_44bdFF.
                if (horizontalSide == SideGradientDrawable.HorizontalEdge.RIGHT || horizontalSide == SideGradientDrawable.HorizontalEdge.LEFT_AND_RIGHT) {
                    normalColors = new int[]{getResources().getColor(R.color.color_FF4848), getResources().getColor(R.color.color_FF4848)};
                } else {
                    normalColors = new int[]{getResources().getColor(R.color.color_44bdFF), getResources().getColor(R.color.color_44bdFF)};
                }
                SideGradientDrawable downloadDrawable = new SideGradientDrawable(horizontalSide, verticalSide, normalColors);
                setBackground(downloadDrawable);
                break;
            }
            case R.drawable.app_selector_big_magic_has_ordered: {
                SideGradientDrawable orderedDrawable = new SideGradientDrawable(horizontalSide, verticalSide, new int[]{getResources().getColor(R.color.common_line), getResources().getColor(R.color.common_line)});
                setBackground(orderedDrawable);
                break;
            }
            case R.drawable.app_selector_big_magic_launcher: {
                SideGradientDrawable normalDrawable = new SideGradientDrawable(horizontalSide, verticalSide, new int[]{getResources().getColor(R.color.magic_launcher_normal), getResources().getColor(R.color.magic_launcher_normal)});
                setBackground(normalDrawable);
                break;
            }
            default:
                super.setBackgroundResource(resid);
                break;
        }
    }
}
