/*
 * Measures a WebView with a very large AT_MOST height so it can grow to its content's height
 * instead of the parent's limit; Integer.MAX_VALUE >> 2 keeps the size within the 30 bits a
 * MeasureSpec holds, clear of its mode bits.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class InnerWebView extends WebView {

    public InnerWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
