/*
 * Draws a navigation label with an optional rounded bar under the text, shown while the view is
 * selected. setIndicator enables the bar, stores its size and reserves bottom padding for it.
 * onDraw paints the text first and then the bar over it, in the current text color.
 */
package com.ixtero.android.ui.widget.topnavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import navigation.NavigationItem;

public class TopNavigationTextView extends AppCompatTextView implements NavigationItem {
    private Paint indicatorPaint;
    /**
     * Whether the indicator is enabled, as set by setIndicator. It is separate from the View's own
     * selected state, and both must be true for the bar to be drawn.
     */
    private boolean selected;
    private int statusBarColor;
    /**
     * Fraction of the view width used for the bar, read only when indicatorWidth is not positive.
     */
    private float indicatorRatio;
    private int indicatorWidth, indicatorHeight;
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

    public NavigationItem setLabel(CharSequence text) {
        setText(text);
        return this;
    }

    @Override
    public NavigationItem select(boolean selected) {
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

    @Override
    public NavigationItem setIndicator(boolean enable, int bottomMargin, int width, int height) {
        selected = enable;
        indicatorWidth = width;
        indicatorHeight = height;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        // Bottom padding is replaced rather than added to, so repeated calls do not accumulate.
        // For example, height 4 and margin 6 give a bottom padding of 10, which keeps the text 6px
        // above the bar drawn at the very bottom.
        int paddingBottom = height + bottomMargin;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        return this;
    }

    void drawIndicator(Canvas canvas){
        if(selected && isSelected()) {
            // The paint is created once and reused. Only its color is set on each draw, so the bar
            // follows the text's color state.
            if (indicatorPaint == null) {
                indicatorPaint = new Paint();
                indicatorPaint.setDither(true);
                indicatorPaint.setAntiAlias(true);
            }
            indicatorPaint.setColor(getCurrentTextColor());
            RectF rectF = new RectF();
            int indicatorHeight = this.indicatorHeight;
            float indicatorWidth = this.indicatorWidth > 0 ? this.indicatorWidth : getWidth() * indicatorRatio;
            if(indicatorWidth < 0){
                indicatorWidth = 0;
            }
            // Centers the bar horizontally and puts it flush with the bottom edge. For example, a
            // view width of 100 and a bar width of 20 give left 40 and right 60. A bar height of 4
            // gives a radius of 2, so both ends are fully round.
            rectF.left = (getWidth() - indicatorWidth) / 2;
            rectF.right = getWidth() - rectF.left;
            rectF.top = getHeight() - indicatorHeight;
            rectF.bottom = getHeight();
            float radius = indicatorHeight / 2.0f;
            canvas.drawRoundRect(rectF, radius, radius, indicatorPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void setBubbleVisibility(int visibility) {
        //do nothing
    }

    @Override
    public void setFakeBoldText(boolean fakeBoldText) {
        if(getPaint() != null){
            getPaint().setFakeBoldText(fakeBoldText);
        }
    }
}
