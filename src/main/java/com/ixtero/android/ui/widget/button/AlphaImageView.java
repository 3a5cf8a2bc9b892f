/*
 * An ImageView that fades to 0.7 alpha while pressed, focused or selected.
 */
package com.ixtero.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 透明度按钮
 */
public class AlphaImageView extends ImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super runs first so the drawables get the new state. Any alpha set elsewhere is replaced on
     * the next state change.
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
