/*
 * Draws fading edges on chosen sides. The constructor reads per-side flags, a color and a fade
 * length from XML, then turns on fading for both axes. The strength overrides return 1 for an
 * enabled side and 0 otherwise. Each side setter changes its flag and invalidates, so the next
 * draw uses it.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvatro.android.R;

public class FadingEdgeConstraintLayout extends ConstraintLayout {
    private boolean fadeLeft;
    private boolean fadeTop;
    private boolean fadeRight;
    private boolean fadeBottom;
    private int solidColor;
    private int fadeLength;

    public FadingEdgeConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

        // Both axes are enabled once here; whether a given side fades is decided at each draw by
        // the strength methods.
        setVerticalFadingEdgeEnabled(true);
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(fadeLength);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray mTA = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeConstraintLayout);
        // Attributes are read by their index in the styleable array. The color defaults to -1 and
        // the length to 0.
        solidColor = mTA.getColor(1, -1);
        fadeLength = mTA.getDimensionPixelOffset(3, 0);
        fadeLeft = mTA.getBoolean(2, false);
        fadeTop = mTA.getBoolean(5, false);
        fadeRight = mTA.getBoolean(4, false);
        fadeBottom = mTA.getBoolean(0, false);
        mTA.recycle();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return fadeBottom ? 1f : 0;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return fadeLeft ? 1f : 0;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return fadeRight ? 1f : 0;
    }

    /**
     * A non-zero solid color lets the view system draw the fades as a gradient over that color
     * instead of through an offscreen layer, so the default of -1 takes that path too.
     */
    @Override
    public int getSolidColor() {
        return solidColor;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return fadeTop ? 1f : 0;
    }

    public void setBottomFadeEnable(boolean enable) {
        fadeBottom = enable;
        invalidate();
    }

    public void setFadeLength(int fadeLength) {
        this.fadeLength = fadeLength;
        setFadingEdgeLength(fadeLength);
    }

    public void setLeftFadeEnable(boolean enable) {
        fadeLeft = enable;
        invalidate();
    }

    public void setRightFadeEnable(boolean enable) {
        fadeRight = enable;
        invalidate();
    }

    public void setTopFadeEnable(boolean enable) {
        fadeTop = enable;
        invalidate();
    }
}
