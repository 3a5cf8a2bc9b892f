/*
 * An ImageButton that sets alpha to 0.7 while pressed, focused or selected.
 */
package com.norvatro.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 透明度按钮
 */
public class AlphaImageButton extends ImageButton {

    public AlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reacts to each state change and overwrites any alpha set elsewhere until the next change.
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
