package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with a compound drawable (the size tag of a transfer game).
 */
public class DrawableSizeTextView extends AppCompatTextView {

    public DrawableSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
