/*
 * Callback receiving a view, its changed flag, and its new left, top, right and bottom edges.
 */
package com.ixtero.android.ui2.widget;

import android.view.View;

public interface LayoutChangeListener {
    void onLayoutChanged(View view, boolean changed, int left, int top, int right, int bottom);
}
