/*
 * RelativeLayout that keeps a width-to-height ratio read from the required autoFitRatio attribute.
 * With a fixed positive layout height, the width is capped at height × ratio; otherwise the height
 * is capped at the available width ÷ ratio.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtero.android.R;

import util.DimenUtils;

public class AutoFitLayout extends RelativeLayout {
    private float ratio;



    public AutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        // A missing attribute defaults to 0, which is rejected because onMeasure divides by the
        // ratio.
        ratio = a.getFloat(R.styleable.AutoFitLayout_autoFitRatio, 0f);
        if(0 == ratio){
            throw new IllegalArgumentException("The topOffset AutoFitLayout_scale is required.");
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // For example, with ratio 2 a fixed height of 100 px caps the width at 200 px; with
        // match_parent or wrap_content (negative params) and 300 px of width, the height is capped
        // at 150 px. The view needs layout params, so it must sit in a parent.
        int height = getLayoutParams().height;
        if(height > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec((int) (height * ratio), MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, heightSpec);
        }else{
            int width = MeasureSpec.getSize(widthSpec);
            height = (int) (width / ratio);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    //设置比例
    public void setRatio(float ratio){
        // Re-measures only when the ratio actually changes.
        if(ratio == this.ratio){
            return;
        }

        this.ratio = ratio;
        requestLayout();
    }

    /**
     * Converts dp to pixels and writes the width into the existing layout params, which must
     * already be set.
     */
    public void setWidthDp(int dp){
        ViewGroup.LayoutParams param = getLayoutParams();
        param.width = DimenUtils.dp2px(dp);
        setLayoutParams(param);
    }
}
