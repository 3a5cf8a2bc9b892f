package com.ixtero.android.ui2.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * "My games" section of the mine page.
 */
public class HomeMineMyGameLayout extends LinearLayout {

    public HomeMineMyGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
