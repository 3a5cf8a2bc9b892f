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

    /**
     * Clicks on the section go to the mine page's click handler.
     */
    public void setClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
