/*
 * Places children left to right and wraps to a new row when the next child would pass the width
 * limit. onMeasure measures every child and runs computeFlowSize, which stores each child's
 * margin-inset box as a Rect in its tag. onLayout only reads those tags back, so it depends on a
 * measure pass before it, and any tag a child carried is overwritten.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int screenLimit = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        // A row may reach the offered width minus the right padding.
        screenLimit = screenLimit - getPaddingRight();
        int screenW = 0;
        // EXACTLY takes the given size, AT_MOST the computed flow size; an UNSPECIFIED width stays
        // 0, an UNSPECIFIED height is the flow's.
        if (modeWidth == MeasureSpec.EXACTLY) {
            screenW = MeasureSpec.getSize(widthMeasureSpec);
        }
        int screenH = 0;
        Map<String, Integer> map = computeFlowSize(screenLimit);
        if (modeWidth == MeasureSpec.AT_MOST) {
            // An AT_MOST width is the single row's width when nothing wrapped, otherwise the whole
            // limit.
            screenW = map.get("allChildWidth");
        }

        if (modeHeight == MeasureSpec.EXACTLY) {
            screenH = sizeHeight;
        }
        if (modeHeight == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.UNSPECIFIED) {
            screenH = map.get("allChildHeight");
        }

        setMeasuredDimension(screenW, screenH);
    }

    private Map<String, Integer> computeFlowSize(int screenLimit) {
        int maxHeight = 0;
        int curLineW = getPaddingLeft();
        int curLineH = getPaddingTop();
        boolean firstLine = true;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childH = child.getMeasuredHeight();
            int childW = child.getMeasuredWidth();
            // Children without MarginLayoutParams count with no margins.
            LayoutParams lp = child.getLayoutParams();
            MarginLayoutParams params = lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : new MarginLayoutParams(lp);
            childW = childW + params.leftMargin + params.rightMargin;
            childH = childH + params.topMargin + params.bottomMargin;

            // With limit 300 and no padding or margins, widths 120, 120 and 100 end at 120 and
            // 240; then 340 > 300 moves the third child to a new row. A first child wider than the
            // limit also wraps, onto the same top since the row height is still 0, but the layout
            // then counts as multi-row.
            if (curLineW + childW > screenLimit) {
                firstLine = false;
                // Wrapped rows start at the left padding.
                curLineW = getPaddingLeft();
                // The finished row's height, its tallest child including margins, moves the top
                // down, and the wrapping child seeds the new row's height.
                curLineH += maxHeight;
                maxHeight = childH;
            }
            maxHeight = Math.max(maxHeight, childH);
            curLineW += childW;

            child.setTag(new Rect(curLineW - childW + params.leftMargin, params.topMargin + curLineH,
                    curLineW - params.rightMargin, curLineH + childH - params.bottomMargin));
        }

        Map<String, Integer> map = new HashMap<>();
        map.put("allChildWidth", firstLine ? curLineW : screenLimit);
        // curLineH began at the top padding, so the height is top padding plus every row plus
        // bottom padding.
        map.put("allChildHeight", curLineH + maxHeight + getPaddingBottom());
        return map;
    }

    @Override
    protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

        for (int j = 0; j < getChildCount(); j++) {
            View  child  = getChildAt(j);
            // The Rects are relative to this layout, which is what child.layout expects, so the
            // position arguments are not used.
            Rect rect = (Rect) getChildAt(j).getTag();
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
