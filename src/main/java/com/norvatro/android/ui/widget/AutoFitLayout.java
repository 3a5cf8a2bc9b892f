/*
 * Keeps a width-to-height ratio read from XML. onMeasure caps one dimension from the other, and
 * setRatio re-runs layout only when the ratio actually changes.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvatro.android.R;

import core.AppUtils;

public class AutoFitLayout extends RelativeLayout {
    private float ratio;

    public AutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        // The first entry of the styleable array is the ratio. A value of 0, also the default when
        // it is missing, stops construction.
        ratio = array.getFloat(0, 0);
        if (ratio == 0) {
            throw new IllegalArgumentException("The topOffset AutoFitLayout_scale is required.");
        }
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int configHeight = getLayoutParams().height;
        // A positive layout height caps the width at height times ratio: 100 px at ratio 1.5
        // allows 150 px. Otherwise the height is capped at the offered width divided by ratio, so
        // 300 px wide allows 200 px high.
        if (configHeight > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (configHeight * ratio), MeasureSpec.AT_MOST);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / ratio), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        if (ratio == this.ratio) {
            return;
        }
        this.ratio = ratio;
        requestLayout();
    }

    public void setWidthDp(int pxValue) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // The view needs layout params already, so it must sit in a parent. The value goes through
        // AppUtils.dp2px before it becomes the width.
        params.width = AppUtils.dp2px(pxValue);
        setLayoutParams(params);
    }
}
