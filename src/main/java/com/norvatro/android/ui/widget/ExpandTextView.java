/*
 * Collapses text to a set number of lines and expands it again, with two optional toggle views.
 * initExpand wires the toggles and waits for the next pre-draw pass. Text longer than maxLines is
 * then clamped to that many lines and collapseView is shown. Shorter text is sized to its own
 * lines and both toggles are hidden. A click on collapseView animates to full height and shows
 * expandView, and a click on expandView animates back to collapsedLines. The state listener hears
 * 1 after expanding and 0 after collapsing, and an OnExpandHeightListener also hears each height
 * change from animateToLines.
 */
package com.norvatro.android.ui.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import core.AppUtils;
import log.Logger;

public class ExpandTextView extends TextView {

    private View collapseView;


    // 展开后view
    private View expandView;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Line count that a click on expandView collapses back to. Only the over-limit branch of
     * initExpand's pre-draw pass sets it.
     */
    private int collapsedLines;

    private OnExpandStateListener expandStateListener;

    private void setHeightByLineCount(int lineCount) {
        int mHeight = lineCount * getLineHeight() + AppUtils.dp2px(2.0F);
        setHeight(mHeight);
    }

    /**
     * Set Height With Animation
     */
    private void animateToLines(final TextView view, final int lines, boolean animate) {

        // The current height is pinned before maxLines changes, so the animation starts from what
        // is on screen.
        final int startHeight = view.getMeasuredHeight();
        view.setHeight(startHeight);
        view.setMaxLines(lines);
        view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
        // The target comes from the line count, not from the measure above. With line height 40, 3
        // lines, compound paddings of 8 and 8, and 2 dp equal to 4 px, it is 40 * 3 + 16 + 4 =
        // 140.
        int endHeight = lines * getLineHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom() + AppUtils.dp2px(2.0F);
        int haha = endHeight - startHeight;
        Logger.debug("setHeightByLineCount", "height=" + startHeight + "\n" + "newHeight=" + endHeight
                + "\n" + "差=" + haha

        );
        if (expandStateListener instanceof OnExpandHeightListener) {
            OnExpandHeightListener listener = (OnExpandHeightListener) expandStateListener;
            // Receives whether the view is not fully visible right now, plus the signed height
            // change, which is negative when shrinking.
            listener.onHeightChanged(isNotFullyVisible(), haha);
        }
        // The "height" property drives setHeight(int) on each frame. Without animation the change
        // still runs, over 10 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", startHeight, endHeight);

        animator.setDuration(animate ? 250 : 10).start();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void expandFully(TextView view) {
        // Unlike animateToLines, the target is the measured height with no line limit at the
        // current width, and no height listener is told.
        int startHeight = view.getMeasuredHeight();
        view.setHeight(startHeight);
        view.setMaxLines(Integer.MAX_VALUE);
        view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.UNSPECIFIED));
        int endHeight = view.getMeasuredHeight();
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "height", startHeight, endHeight).setDuration(250);
        animator.start();
    }

    protected boolean isNotFullyVisible() {
        // True when getLocalVisibleRect finds no visible part, or when the visible part is
        // narrower or shorter than the measured size.
        Rect visibleRect = new Rect();
        boolean behavior = getLocalVisibleRect(visibleRect);
        return !behavior
                || !(visibleRect.width() >= getMeasuredWidth()
                && visibleRect.height() >= getMeasuredHeight());
    }

    public void initExpand(final int maxLines, View collapseView, View expandView) {
        // A null argument leaves any toggle from an earlier call in place.
        if (collapseView != null) {
            this.collapseView = collapseView;
            collapseView.setOnClickListener(collapseClickListener);
        }
        if (expandView != null) {
            this.expandView = expandView;
            expandView.setOnClickListener(expandClickListener);
        }
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once, so the check runs on a single pre-draw pass, after the text has
                // lines to count.
                getViewTreeObserver().removeOnPreDrawListener(this);
                if (getLineCount() > maxLines) {
                    collapsedLines = maxLines;
                    if (ExpandTextView.this.collapseView != null)
                        ExpandTextView.this.collapseView.setVisibility(VISIBLE);
                    if (ExpandTextView.this.expandView != null)
                        ExpandTextView.this.expandView.setVisibility(GONE);


                    animateToLines(ExpandTextView.this, maxLines, false);
                } else {

                    if (ExpandTextView.this.collapseView != null)
                        ExpandTextView.this.collapseView.setVisibility(GONE);
                    if (ExpandTextView.this.expandView != null)
                        ExpandTextView.this.expandView.setVisibility(GONE);

                    animateToLines(ExpandTextView.this, getLineCount(), false);

                }
                // Returning false cancels this draw pass; the height change started above brings a
                // new layout and draw.
                return false;
            }
        });
    }

    /**
     * Set on collapseView, which is visible while the text is clamped. It expands fully, swaps the
     * toggles and reports state 1.
     */
    OnClickListener collapseClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            expandFully(ExpandTextView.this);
            if (collapseView != null) {
                collapseView.setVisibility(GONE);
            }
            if (expandView != null) {
                expandView.setVisibility(VISIBLE);
            }
            if (expandStateListener != null) {
                expandStateListener.onStateChanged(1);
            }
        }
    };

    /**
     * Set on expandView. It animates back to collapsedLines, swaps the toggles and reports state
     * 0.
     */
    OnClickListener expandClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            animateToLines(ExpandTextView.this, collapsedLines, true);
            if (collapseView != null) {
                collapseView.setVisibility(VISIBLE);
            }
            if (expandView != null) {
                expandView.setVisibility(GONE);
            }
            if (expandStateListener != null) {
                expandStateListener.onStateChanged(0);
            }
        }
    };

    public void setOnExpandStateListener(OnExpandStateListener listener) {
        expandStateListener = listener;
    }

    public interface OnExpandStateListener {
        void onStateChanged(int state);
    }

    public interface OnExpandHeightListener extends OnExpandStateListener {
        void onHeightChanged(boolean toLarge, int height);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }
}
