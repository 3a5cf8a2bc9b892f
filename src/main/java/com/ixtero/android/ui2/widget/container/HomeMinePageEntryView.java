package com.ixtero.android.ui2.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Entry row of the mine page.
 */
public class HomeMinePageEntryView extends LinearLayout {

    public HomeMinePageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
