/*
 * GradientDrawable subclass whose draw hands all rendering to ButtonBorderRenderer.drawBorder,
 * passing the stored colors and the horizontal and vertical edge choices. The inherited gradient
 * fill is not painted because super.draw is never called.
 */
package com.ixtero.android.ui2.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import render.ButtonBorderRenderer;

public class SideGradientDrawable extends GradientDrawable {

    public enum HorizontalEdge {UNKNOWN, LEFT, RIGHT, LEFT_AND_RIGHT}

    public enum VerticalEdge {UNKNOWN, TOP, BOTTOM}

    private SideGradientDrawable.HorizontalEdge horizontalSide = SideGradientDrawable.HorizontalEdge.UNKNOWN;
    private SideGradientDrawable.VerticalEdge verticalSide = SideGradientDrawable.VerticalEdge.BOTTOM;
    private int[] colors = {};

    /**
     * Create a new drawable with the specified <code>colors</code>.
     *
     * @param colors An array of colors to be distributed on the gradient.
     */
    public SideGradientDrawable(SideGradientDrawable.HorizontalEdge hEdge, SideGradientDrawable.VerticalEdge vEdge, @NonNull @Size(min = 2) int[] colors) {
        super();

        this.horizontalSide = hEdge;
        this.verticalSide = vEdge;

        // A null array or one shorter than two is ignored, and the renderer then receives the
        // empty default array.
        if (colors != null && colors.length >= 2) {
            this.colors = colors;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width, height;
        // Uses the current bounds for the drawn size, with the intrinsic size as the fallback.
        if (bounds != null) {
            width = bounds.width();
            height = bounds.height();
        } else {
            width = getIntrinsicWidth();
            height = getIntrinsicHeight();
        }
        ButtonBorderRenderer.drawBorder(canvas, width, height, colors, horizontalSide, verticalSide);
    }
}
