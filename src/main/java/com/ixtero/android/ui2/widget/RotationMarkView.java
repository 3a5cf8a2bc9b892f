package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * Corner mark of a game list item.
 */
public class RotationMarkView extends View {

    public RotationMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
