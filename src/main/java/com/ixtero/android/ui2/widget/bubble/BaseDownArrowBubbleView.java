/*
 * Draws a filled rounded-rectangle bubble behind the view's text, with a triangular mark pointing
 * down from its bottom edge; the shape values come from abstract getters that subclasses
 * implement. The constructor's initBubble stores those values, builds the fill paint and adjusts
 * the padding. Each onDraw paints the body, then the mark when trigonMargin is above zero, then
 * the text on top. setTrigonMargin moves the mark after construction.
 */
package com.ixtero.android.ui2.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class BaseDownArrowBubbleView extends AppCompatTextView {
    /** 气泡底部三角形的长度*/
    private float trigonWidth;
    /** 气泡底部三角形的高度*/
    private float trigonHeight;
    /** 气泡底部三角形的位置*/
    private MarkGravity markGravity;
    /** 气泡底部三角形的边距*/
    private float trigonMargin;
    /** 气泡的圆角*/
    private float cornerRadius;

    /** 气泡的画笔*/
    private Paint bubblePaint;
    /** 气泡的颜色*/
    private int bubbleColor;

    private Path bubblePath;

    /**
     * 设置气泡的显示位置
     */
    public enum MarkGravity{
        LEFT,
        MIDDLE,
        RIGHT
    }

    public BaseDownArrowBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDownArrowBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initBubble calls the abstract getters inside this constructor, before any subclass field
        // initializers run, so implementations must not rely on subclass instance fields.
        initBubble();
    }

    /**
     * 背景UI以及配置数据
     */
    private void initBubble() {
        markGravity = getMarkGravity();
        trigonMargin = getTrigonMargin();
        trigonHeight = getTrigonHeight();
        trigonWidth = getTrigonBottomSide();

        cornerRadius = getRadius();

        bubbleColor = getBubbleColor();

        bubblePaint = new Paint();
        bubblePaint.setDither(true);
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(bubbleColor);

        bubblePath = new Path();

        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();

        // Each side's padding is raised to at least the corner radius, cut to an int; with radius
        // 29 and no padding set, every side becomes 29.
        if (leftPadding < cornerRadius) {
            leftPadding = (int) cornerRadius;
        }

        if (rightPadding < cornerRadius) {
            rightPadding = (int) cornerRadius;
        }

        if (topPadding < cornerRadius) {
            topPadding = (int) cornerRadius;
        }

        if (bottomPadding < cornerRadius) {
            bottomPadding = (int) cornerRadius;
        }

        // Only the top padding is changed for the mark, and it is reduced: a raised top of 29
        // minus a height of 15 gives 14, while the bottom stays 29.
        int topPaddingIncludeMark = (int) (topPadding - trigonHeight);
        topPadding = topPaddingIncludeMark;
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBody(canvas);
        // Zero or less skips the mark for every gravity.
        if (trigonMargin > 0) {
            drawTrigon(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * 绘制气泡
     */
    private void drawBody(Canvas canvas) {
        // The body stops trigonHeight above the bottom, leaving that strip for the mark.
        RectF rect = new RectF(0, 0, getWidth(), getHeight() - trigonHeight);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, bubblePaint);
    }

    /**
     * 绘制底部三角形
     */
    private void drawTrigon(Canvas canvas) {
        bubblePath.reset();
        switch (markGravity) {
            case LEFT:
                // The margin is clamped between the corner radius and width minus radius minus
                // base, and the result is kept in the field. With width 100, height 60, radius 29,
                // base 30 and margin 45, the margin drops to 41 and the triangle runs from (41,45)
                // down to (56,60) and back up to (71,45).
                if (trigonMargin < cornerRadius) {
                    trigonMargin = cornerRadius;
                } else if (trigonMargin + trigonWidth > getWidth() - cornerRadius) {
                    trigonMargin = getWidth() - cornerRadius - trigonWidth;
                }
                bubblePath.moveTo(trigonMargin, getHeight() - trigonHeight);
                bubblePath.lineTo(trigonMargin + trigonWidth / 2, getHeight());
                bubblePath.lineTo(trigonMargin + trigonWidth, getHeight() - trigonHeight);
                break;
            case MIDDLE:
                // The centered mark uses only the width and base: width 100 and base 30 put the
                // corners at 35 and 65 and the apex at 50.
                bubblePath.moveTo((getWidth() - trigonWidth) / 2, getHeight() - trigonHeight);
                bubblePath.lineTo(getWidth() / 2, getHeight());
                bubblePath.lineTo((getWidth() + trigonWidth) / 2, getHeight() - trigonHeight);
                break;
            case RIGHT:
                // Same clamp as LEFT, but the margin counts from the right edge, so the right
                // corner sits at width minus margin.
                if (trigonMargin < cornerRadius) {
                    trigonMargin = cornerRadius;
                } else if (trigonMargin + trigonWidth > getWidth() - cornerRadius) {
                    trigonMargin = getWidth() - cornerRadius - trigonWidth;
                }
                bubblePath.moveTo(getWidth() - trigonMargin - trigonWidth, getHeight() - trigonHeight);
                bubblePath.lineTo(getWidth() - trigonMargin - trigonWidth + trigonWidth / 2, getHeight());
                bubblePath.lineTo(getWidth() - trigonMargin, getHeight() - trigonHeight);
                break;
        }
        bubblePath.close();
        canvas.drawPath(bubblePath, bubblePaint);
    }

    /**
     * 函数说明: 设置气泡显示位置
     *
     */
    public abstract MarkGravity getMarkGravity();

    /**
     * 函数说明: 设置气泡的边距。三角形距离边角的位置。
     *
     */
    public abstract float getTrigonMargin();

    /**
     * 函数说明: 设置气泡的底部三角的高度。
     *
     */
    public abstract float getTrigonHeight();

    /**
     * 函数说明: 设置气泡的底部三角的底边长
     *
     */
    public abstract float getTrigonBottomSide();

    /**
     * 函数说明: 设置气泡的圆角幅度
     *
     */
    public abstract float getRadius();

    /**
     * 函数说明: 设置气泡的颜色
     *
     */
    public abstract int getBubbleColor();

    /**
     * 函数说明: 更改三角形的显示位置
     *
     */
    public void setTrigonMargin(float margin) {
        // Zero or less hides the mark; a positive value is clamped again on the next draw for LEFT
        // and RIGHT.
        this.trigonMargin = margin;
        invalidate();
    }
}
