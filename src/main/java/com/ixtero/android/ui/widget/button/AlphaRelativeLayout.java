/*
 * A RelativeLayout that dims to 0.7 alpha while pressed, focused or selected.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 透明度按钮
 */
public class AlphaRelativeLayout extends RelativeLayout {

    public AlphaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on each state change, so the alpha always follows the current pressed, focused or
     * selected state.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed() || isFocused() || isSelected()) {
            setAlpha(0.7f);
        } else {
            setAlpha(1f);
        }
    }
}
