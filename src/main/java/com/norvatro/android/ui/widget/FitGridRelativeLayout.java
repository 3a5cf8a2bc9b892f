/*
 * Caps its height at one grid cell's share of the shorter screen side. The constructor takes that
 * side and subtracts the spacing. onMeasure limits the height to that length divided by columns
 * and by ratio, and passes the width through.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.norvatro.android.R;

public class FitGridRelativeLayout extends RelativeLayout {
    private float ratio;
    private int columns;
    private int spacing;
    private int cellSize;

    public FitGridRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitGridRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before spacing is subtracted below, because it sets cellSize. The result stays
        // fixed for the life of the view.
        initScreenSide();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GridFitLayout);
        ratio = array.getFloat(1, 0);
        columns = array.getInteger(0, 1);
        spacing = (int) array.getDimension(2, 0);
        if (ratio == 0) {
            throw new IllegalArgumentException("The topOffset AutoFitLayout_scale is required.");
        }
        cellSize = cellSize - spacing;
        array.recycle();
    }

    private void initScreenSide() {
        final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Picks the smaller display dimension; on a tie the height is taken, which is the same
        // number.
        boolean isLandscape = displayMetrics.widthPixels < displayMetrics.heightPixels;
        if (isLandscape) {
            cellSize = displayMetrics.widthPixels;
        } else {
            cellSize = displayMetrics.heightPixels;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shorter side 1080, spacing 30, 3 columns and ratio 1.5 give (1080 - 30) / 3 / 1.5, which
        // allows 233 px at most.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) ((float) cellSize / columns / ratio), MeasureSpec.AT_MOST)
        );
    }


}
