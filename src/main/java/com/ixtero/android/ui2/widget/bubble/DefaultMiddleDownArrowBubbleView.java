/*
 * Supplies fixed values to the bottom-mark bubble for a centered downward mark 15 high with a 30
 * base, corners of radius 29 and a color read from resources.
 */
package com.ixtero.android.ui2.widget.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtero.android.R;

public class DefaultMiddleDownArrowBubbleView extends BaseDownArrowBubbleView {
    public DefaultMiddleDownArrowBubbleView(Context context, AttributeSet attrs) {
        // The base two-argument constructor passes 0 as defStyleAttr.
        super(context, attrs);
    }

    public DefaultMiddleDownArrowBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public MarkGravity getMarkGravity() {
        return MarkGravity.MIDDLE;
    }

    @Override
    public float getTrigonMargin() {
        // Only its sign matters for MIDDLE: a positive value keeps the mark drawn.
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
        return getResources().getColor(R.color.color_F95B5B);
    }
}
