/*
 * A frame layout that attaches a TextAutoFitter to each child as it is added. readAttributes takes
 * the enable flag and size limits from the AutoFitTextView styleable, defaulting to enabled and -1
 * (no limit). addView then applies only the limits above zero.
 */
package com.norvatro.android.ui.widget.autofit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norvatro.android.R;

import java.util.WeakHashMap;

public class AutoFitLayout extends FrameLayout {
    /**
     * 是否自动适配尺寸至控件长宽
     */
    private boolean autoFit;
    /**
     * 文字最大尺寸（单位：像素）。如为-1，则不限最大尺寸
     */
    private float maxTextSize;
    /**
     * 文字最小尺寸。如为-1，则不限最小尺寸
     */
    private float minTextSize;
    /**
     * Weak keys tie each fitter to its view without keeping a removed view alive.
     */
    private WeakHashMap<View, TextAutoFitter> fitters = new WeakHashMap<>();

    public AutoFitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        int maxTextSize = -1;
        float minTextSize = -1;
        boolean autoFit = true;
        if (attrs != null) {
            // Attributes are read by position: 0 is the maximum as a pixel dimension, 1 is the
            // minimum as a plain float, and 2 is the enable flag.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoFitTextView, defStyleAttr, 0);
            autoFit = typedArray.getBoolean(2, true);
            maxTextSize = typedArray.getDimensionPixelSize(0, -1);
            minTextSize = typedArray.getFloat(1, -1);
            typedArray.recycle();
        }
        this.autoFit = autoFit;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Every child must be a TextView, or this cast throws when the child is added.
        TextView textView = (TextView) child;
        TextAutoFitter fitter = TextAutoFitter.create(textView).setEnabled(autoFit);
        // A value of -1 or 0 leaves the fitter's own limit unchanged. A maximum of 24px, for
        // example, is passed on as a pixel size.
        if (minTextSize > 0) {
            fitter.setMinTextSize(minTextSize);
        }
        if (maxTextSize > 0) {
            fitter.setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
        fitters.put(textView, fitter);
    }


}
