/*
 * Adds no behaviour to FlexboxLayout; it only provides the constructor used when inflating from
 * XML.
 */
package com.ixtero.android.ui2.widget.viewgroup;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Flexbox of the search history words.
 */
public class LineLimitFlexboxLayout extends FlexboxLayout {

    public LineLimitFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
