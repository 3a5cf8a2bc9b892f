/*
 * Draws fading edges on any chosen sides of a ConstraintLayout, reading which sides fade, the fade
 * color and the fade length from XML attributes at construction. The constructor loads the
 * attributes first, then enables both fading-edge orientations and applies the length. When
 * drawing, the View framework asks each overridden strength getter whether to draw that edge, and
 * takes the fade color from getSolidColor. The per-side setters flip a flag and redraw, and
 * setFadeLength changes the length at run time.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtero.android.R;

/**
 * 带渐变边缘的布局
 */
public class FadingEdgeConstraintLayout extends ConstraintLayout {

    /**
     * Each side flag maps to a strength of 1 (full fade over the fade length) or 0 (no fade); all
     * default to false.
     */
    private boolean leftFade;
    private boolean topFade;
    private boolean rightFade;
    private boolean bottomFade;
    /**
     * Fade color, white by default; it is only returned from getSolidColor and has no setter, so
     * it stays fixed after inflation.
     */
    private int fadeColor;
    /**
     * Fade length in pixels, truncated from the XML dimension; the default of 0 draws no visible
     * fade even on enabled sides.
     */
    private int fadeLength;

    public FadingEdgeConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public FadingEdgeConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must load before setFadingEdgeLength below, since that call uses fadeLength.
        loadAttributes(context, attrs);
        // Both orientations are enabled whatever the flags say; which edges actually show is
        // decided by the strength getters.
        setVerticalFadingEdgeEnabled(true);
        setHorizontalFadingEdgeEnabled(true);
        setFadingEdgeLength(fadeLength);
    }

    private void loadAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FadingEdgeConstraintLayout);

        fadeColor = typedArray.getColor(R.styleable.FadingEdgeConstraintLayout_fade_color, Color.WHITE);
        fadeLength = typedArray.getDimensionPixelOffset(R.styleable.FadingEdgeConstraintLayout_fade_length, 0);
        leftFade = typedArray.getBoolean(R.styleable.FadingEdgeConstraintLayout_fade_left, false);
        topFade = typedArray.getBoolean(R.styleable.FadingEdgeConstraintLayout_fade_top, false);
        rightFade = typedArray.getBoolean(R.styleable.FadingEdgeConstraintLayout_fade_right, false);
        bottomFade = typedArray.getBoolean(R.styleable.FadingEdgeConstraintLayout_fade_bottom, false);

        typedArray.recycle();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        return bottomFade ? 1.0f : 0.f;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return leftFade ? 1.0f : 0.f;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return rightFade ? 1.0f : 0.f;
    }

    @Override
    public int getSolidColor() {
        return fadeColor;
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return topFade ? 1.0f : 0.f;
    }

    public void setBottomFadeEnable(boolean enable) {
        bottomFade = enable;
        invalidate();
    }

    public void setFadeLength(int fadeLength) {
        this.fadeLength = fadeLength;
        setFadingEdgeLength(fadeLength);
    }

    public void setLeftFadeEnable(boolean enable) {
        leftFade = enable;
        invalidate();
    }

    public void setRightFadeEnable(boolean enable) {
        rightFade = enable;
        invalidate();
    }

    public void setTopFadeEnable(boolean enable) {
        topFade = enable;
        invalidate();
    }
}
