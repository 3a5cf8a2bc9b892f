/*
 * Pairs a view with a text label, both read through getters.
 */
package com.ixtero.android.ui2.widget;

import android.view.View;

public interface LabeledView {
    View getView();
    String getLabel();
}
