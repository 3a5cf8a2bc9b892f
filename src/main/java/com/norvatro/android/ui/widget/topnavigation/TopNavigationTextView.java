/*
 * Plain-text top navigation item: the TextView itself is the navigation view, centered by every
 * constructor, and it has no badge.
 */
package com.norvatro.android.ui.widget.topnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import h5.TextNavigationItem;

/**
 * @descride 带文字的顶部导航组件
 */
public class TopNavigationTextView extends AppCompatTextView implements TextNavigationItem {
    public TopNavigationTextView(Context context) {
        this(context, null);
    }

    public TopNavigationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * Returns this so text setup can be chained.
     */
    public TextNavigationItem setTextChained(CharSequence text) {
        setText(text);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This variant has no badge, so bubble visibility requests are ignored.
     */
    @Override
    public void setBubbleVisibility(int visibility) {

    }

    @Override
    public void setFakeBoldText(boolean bold) {
        // Sets fake bold on this view's own paint, so the text looks heavier without swapping the
        // typeface.
        if(getPaint()!=null){
            getPaint().setFakeBoldText(bold);
        }
    }

}
