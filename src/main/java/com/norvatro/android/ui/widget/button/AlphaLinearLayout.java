/*
 * A LinearLayout that dims to 0.7 alpha while pressed, focused or selected.
 */
package com.norvatro.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 透明度按钮
 */
public class AlphaLinearLayout extends LinearLayout {

    public AlphaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after super updates the states and returns to alpha 1 once none of the three apply.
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
