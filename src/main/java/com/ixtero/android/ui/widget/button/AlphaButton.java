/*
 * Lowers its own alpha to 0.7 whenever it is pressed, focused or selected.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 透明度按钮
 */
public class AlphaButton extends AppCompatButton {

    public AlphaButton(Context context, AttributeSet attrs) {
        // Applies the borderless button style by default when inflated from XML.
        this(context, attrs, android.R.attr.borderlessButtonStyle);
    }

    public AlphaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called on every drawable state change. Any alpha set from outside is overwritten the next
     * time the state changes.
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
