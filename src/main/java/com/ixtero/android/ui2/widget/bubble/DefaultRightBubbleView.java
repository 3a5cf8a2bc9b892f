/*
 * Supplies fixed values to the top-mark bubble for a mark on the right side, 15 high with a 30
 * base, and corners of radius 29.
 */
package com.ixtero.android.ui2.widget.bubble;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class DefaultRightBubbleView extends BaseBubbleView {
    public DefaultRightBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRightBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MarkGravity getMarkGravity() {
        return MarkGravity.RIGHT;
    }

    @Override
    public float getTrigonMargin() {
        // Measured from the right edge; with width 100 the clamp turns 45 into 41, so the mark
        // spans x = 29 to 59.
        return 45F;
    }

    @Override
    public float getTrigonHeight() {
        return 15F;
    }

    @Override
    public float getTrigonBottomSide() {
        return 30F;
    }

    @Override
    public float getRadius() {
        return 29F;
    }

    @Override
    public int getBubbleColor() {
        return Color.parseColor("");
    }
}
