package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Row of the tag labels of a game item.
 */
public class TagInfosLayout extends FlexboxLayout {

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
