/*
 * Combines a TopNavigationTextView label with a small "new" badge in a ConstraintLayout; the badge
 * is hidden at first. Selection, indicator and text styling calls from NavigationItem are
 * forwarded to the label. initViews builds both children in the constructor and places the badge
 * relative to the label's id. The status bar color is only stored and returned, and defaults to 0.
 */
package com.ixtero.android.ui.widget.topnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.ixtero.android.R;

import navigation.NavigationItem;

import util.DimenUtils;

public class TopNavigationLayout extends ConstraintLayout implements NavigationItem {
    /**
     * Receives the selection, indicator and text styling calls that reach this layout.
     */
    private TopNavigationTextView textView;
    private TextView bubbleView;
    private int statusBarColor;
    public TopNavigationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public NavigationItem select(boolean selected) {
        // The label is selected explicitly. setSelected on this layout then also passes the state
        // down to each child, the badge included.
        if(textView != null){
            textView.select(selected);
        }
        setSelected(selected);
        return this;
    }

    @Override
    public NavigationItem setStatusBarColor(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    @Override
    public int getStatusBarColor() {
        return statusBarColor;
    }

    @Override
    public View getView() {
        return this;
    }

    private void initViews(){
        textView = new TopNavigationTextView(getContext());
        // The fixed id is needed because the badge's constraints below refer to it as their
        // anchor.
        textView.setId(R.id.top_navigation_id);
        textView.setGravity(Gravity.CENTER);
        // The label is sized to its content, centered vertically and pinned to the parent's left
        // edge.
        Constraints.LayoutParams lp = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
        lp.bottomToBottom = Constraints.LayoutParams.PARENT_ID;
        lp.topToTop = Constraints.LayoutParams.PARENT_ID;
        lp.leftToLeft = Constraints.LayoutParams.PARENT_ID;
        addView(textView, lp);

        // The badge starts GONE, so it takes no space until setBubbleVisibility shows it. It uses
        // white 7.5dp text on the red rounded shape, without font padding, so it stays compact.
        bubbleView = new TextView(getContext());
        bubbleView.setIncludeFontPadding(false);
        bubbleView.setGravity(Gravity.CENTER);
        bubbleView.setPadding(DimenUtils.dp2px( 2), DimenUtils.dp2px(1), DimenUtils.dp2px(2), DimenUtils.dp2px(1));
        bubbleView.setVisibility(View.GONE);
        bubbleView.setText("new");
        bubbleView.setTextColor(Color.parseColor("#ffffff"));
        bubbleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.5f);
        bubbleView.setBackgroundResource(R.drawable.app_shape_round_red);
        Constraints.LayoutParams bubbleParams = new Constraints.LayoutParams(Constraints.LayoutParams.WRAP_CONTENT, Constraints.LayoutParams.WRAP_CONTENT);
        // The chained assignment gives both constraints the label's id: the badge sits just right
        // of the label, with its top aligned to the label's top.
        bubbleParams.leftToRight = bubbleParams.topToTop = textView.getId();
        addView(bubbleView, bubbleParams);
    }

    /**
     * Indicator, text size, color, bold and typeface changes affect only the label; the badge
     * keeps the look set in initViews.
     */
    @Override
    public NavigationItem setIndicator(boolean enable, int bottomMargin, int width, int height) {
        if(textView != null){
            textView.setIndicator(enable, bottomMargin, width, height);
        }
        return this;
    }

    @Override
    public void setTextSize(int typedValue, float size) {
        if(textView != null){
            textView.setTextSize(typedValue, size);
        }
    }

    @Override
    public void setTextColor(int color) {
        if(textView != null){
            textView.setTextColor(color);
        }
    }

    @Override
    public void setFakeBoldText(boolean fakeBoldText) {
        if(textView != null){
            textView.setFakeBoldText(fakeBoldText);
        }
    }

    public void setTypeface(@Nullable Typeface tf) {
        if(textView != null){
            textView.setTypeface(tf);
        }
    }

    public void setText(CharSequence text) {
        if(textView != null){
            textView.setText(text);
        }
    }

    @Override
    public void setBubbleVisibility(int visibility) {
        if(bubbleView != null){
            bubbleView.setVisibility(visibility);
        }
    }
}
