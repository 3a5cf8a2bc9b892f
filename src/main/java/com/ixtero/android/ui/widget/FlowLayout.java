/*
 * Lays children out left to right, wrapping to a new row when the next child would pass the
 * available width, and sizes itself to the rows it produced. onMeasure measures the children, then
 * runs layoutChildren to compute each child's rectangle and the total size, storing each rectangle
 * in the child's tag. onLayout only places children at those stored rectangles, so it depends on a
 * prior measure pass. Margins are honored because every child is given MarginLayoutParams.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    /**
     * Returns the used width and height under the keys allChildWidth and allChildHeight; maxY
     * holds the tallest child on the current row, margins included.
     */
    private Map<String, Integer> layoutChildren(int maxWidth) {

        int currentX = this.getPaddingLeft();
        int currentY = this.getPaddingTop();
        int maxY = 0;
        boolean newLine = false;
        // Spread all children under max width
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // Children get MarginLayoutParams from the generateLayoutParams methods below.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            width += (params.leftMargin + params.rightMargin);
            height += (params.topMargin + params.bottomMargin);

            // Wraps when the child plus its margins would cross maxWidth. Example: maxWidth 290,
            // paddingLeft 10, two children 150 wide: the second would start at 160, and 160 + 150
            // > 290, so it moves to x 10 on the next row. A first child wider than maxWidth still
            // wraps, leaving an empty first row of height 0.
            if (currentX + width > maxWidth) {
                currentX = this.getPaddingLeft();
                currentY += maxY;
                maxY = height;
                newLine = true;
            }
            maxY = Math.max(maxY, height);

            currentX += width;
            // The rectangle excludes margins; its top comes from the row's top, so shorter
            // children align to the top of their row.
            Rect r = new Rect(currentX - width + params.leftMargin, currentY + params.topMargin, currentX - params.rightMargin, currentY + height - params.bottomMargin);
            child.setTag(r);
        }

        Map<String, Integer> map = new HashMap<>();
        // With one row the width is the end of the last child, left padding included; once any
        // wrap occurs the full maxWidth is reported.
        if (!newLine) {
            map.put("allChildWidth", currentX);
        } else {
            map.put("allChildWidth", maxWidth);
        }
        // Height is the top of the last row plus its tallest child plus bottom padding; with no
        // children it is just the vertical padding.
        map.put("allChildHeight", currentY + maxY + this.getPaddingBottom());

        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            // Requires that onMeasure has stored a Rect in every child's tag.
            Rect r = (Rect) this.getChildAt(i).getTag();
            child.layout(r.left, r.top, r.right, r.bottom);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Measure once on default way
        int maxWidth = widthSize - getPaddingRight();
        Map<String, Integer> hMap = this.layoutChildren(maxWidth);
        int width = 0;
        int height = 0;
        // EXACTLY uses the given width, AT_MOST the laid-out width, and UNSPECIFIED leaves the
        // width at 0.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                width = hMap.get("allChildWidth");
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = hMap.get("allChildHeight");
                break;
        }

        setMeasuredDimension(width, height);

    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only margin params pass, so children added with other params are converted through
        // generateLayoutParams(LayoutParams), which keeps the cast in layoutChildren valid.
        return p instanceof MarginLayoutParams;
    }

}
