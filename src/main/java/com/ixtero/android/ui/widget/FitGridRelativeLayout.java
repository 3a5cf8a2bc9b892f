/*
 * Caps the height of a RelativeLayout at a size derived from the screen: the shorter display side,
 * less a top offset, divided by the column count and by a required scale factor. The constructor
 * takes the base cell size from the display metrics, then reads the grid attributes and subtracts
 * the offset. onMeasure turns that size into an AT_MOST height limit.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.ixtero.android.R;

public class FitGridRelativeLayout extends RelativeLayout {
    private int cellSize;

    private float scale;

    private int columnCount;

    private int topOffset;

    public FitGridRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitGridRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must run before the subtraction below, which adjusts the value it sets.
        updateCellSize();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridFitLayout);
        scale = typedArray.getFloat(R.styleable.GridFitLayout_gridScale, 0);
        columnCount = typedArray.getInteger(R.styleable.GridFitLayout_gridColumnCount, 1);
        topOffset = (int) typedArray.getDimension(R.styleable.GridFitLayout_gridTopOffset, 0);

        // A zero scale would divide by zero in onMeasure, so construction fails when the attribute
        // is absent or 0.
        if (scale == 0) {
            throw new IllegalArgumentException("The topOffset AutoFitLayout_scale is required.");
        }

        //计算出每个格子的大小
        cellSize = cellSize - topOffset;

        typedArray.recycle();
    }

    private void updateCellSize() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        boolean isPortrait = width < height;

        if (isPortrait) {
            cellSize = width;
        } else {
            cellSize = height;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Example: portrait 1080x1920 with topOffset 80 gives cellSize 1000; with 4 columns and
        // scale 0.5 the limit is 1000 / 4 / 0.5 = 500 px. It is passed as the height spec, while
        // width keeps the parent's spec.
        int widthSize = MeasureSpec.makeMeasureSpec((int) ((float) cellSize / columnCount / scale), MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, widthSize);

    }
}
