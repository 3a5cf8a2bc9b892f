/*
 * Wraps one horizontal LinearLayout that holds the tabs and grows with them, so the view scrolls
 * once the tabs are wider than it; the scroll bar is hidden.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of tabs that scrolls sideways. Callers add their tab views to getContentLayout();
 * setDividerWidth sets the space between two tabs, scrollToTab brings a tab into the middle.
 */
public class ScrollTabLayout extends HorizontalScrollView {
    private final LinearLayout contentLayout;

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getContentLayout() {
        return contentLayout;
    }

    public void setDividerWidth(int width) {
        // An empty GradientDrawable sized width by 0 draws nothing, but the LinearLayout leaves
        // that many pixels between neighbouring tabs only.
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(width, 0);
        contentLayout.setDividerDrawable(divider);
        contentLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public void scrollToTab(int position) {
        View tab = contentLayout.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with a tab at left 400, width 100, and this view 360 wide, the
            // target is 400 + 50 - 180 = 270, which HorizontalScrollView keeps inside its scroll
            // range. Needs a finished layout.
            smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2, 0);
        }
    }
}
