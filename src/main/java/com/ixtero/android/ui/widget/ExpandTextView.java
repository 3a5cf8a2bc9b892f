/*
 * Text view that collapses long text to a set number of lines and animates its height between the
 * collapsed and expanded states, driven by separate expand and collapse buttons.
 * setupExpandButtons wires the buttons, then waits for the next pre-draw, when the line count is
 * known, to decide whether to collapse. Clicks swap the buttons' visibility, animate the height
 * and report state 1 or 0 to the listener. A listener that also implements OnExpandHeightListener
 * receives each line-based height change and whether the view is fully on screen.
 */
package com.ixtero.android.ui.widget;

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

import log.LogUtil;
import util.DimenUtils;

public class ExpandTextView extends TextView {
    /**
     * Line limit used when collapsing; it is set only when the text exceeded maxLines at setup and
     * is 0 before that.
     */
    private int collapsedLines;
    private View expandButton;
    private View collapseButton;
    /**
     * Receives 1 after an expand and 0 after a collapse.
     */
    OnExpandStateListener expandStateListener;

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null buttons are skipped and any button stored earlier is kept. The check waits for pre-draw
     * because getLineCount is reliable only after layout.
     */
    public void setupExpandButtons(final int maxLines, View expandButton, View collapseButton){
        if(expandButton != null) {
            this.expandButton = expandButton;
            expandButton.setOnClickListener(expandClickListener);
        }

        if(collapseButton != null) {
            this.collapseButton = collapseButton;
            collapseButton.setOnClickListener(collapseClickListener);
        }

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the check run once per setup call; returning false
                // cancels this frame's draw, so the old height is not drawn before the resize.
                getViewTreeObserver().removeOnPreDrawListener(this);
                int lineCount = getLineCount();
                // For example, maxLines 3 with 5 laid-out lines collapses to 3 and shows the
                // expand button; with 2 lines both buttons are hidden and the height fits those 2
                // lines.
                if(lineCount > maxLines){
                    collapsedLines = maxLines;
                    if(ExpandTextView.this.expandButton != null) {
                        ExpandTextView.this.expandButton.setVisibility(View.VISIBLE);
                    }
                    if(ExpandTextView.this.collapseButton != null) {
                        ExpandTextView.this.collapseButton.setVisibility(View.GONE);
                    }
                    animateToLines(ExpandTextView.this, maxLines, false);
                }else{
                    if(ExpandTextView.this.expandButton != null) {
                        ExpandTextView.this.expandButton.setVisibility(View.GONE);
                    }
                    if(ExpandTextView.this.collapseButton != null) {
                        ExpandTextView.this.collapseButton.setVisibility(View.GONE);
                    }
                    animateToLines(ExpandTextView.this, lineCount, false);
                }
                return false;
            }
        });
    }

    /**
     * Animates the height, then shows only the collapse button and reports state 1.
     */
    View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            animateExpand(ExpandTextView.this);
            if(ExpandTextView.this.expandButton != null) {
                ExpandTextView.this.expandButton.setVisibility(View.GONE);
            }
            if(ExpandTextView.this.collapseButton != null) {
                ExpandTextView.this.collapseButton.setVisibility(View.VISIBLE);
            }
            if(expandStateListener != null){
                expandStateListener.onStateChanged(1);
            }
        }
    };
    /**
     * Returns to collapsedLines with a 250 ms animation, shows only the expand button and reports
     * state 0.
     */
    View.OnClickListener collapseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            animateToLines(ExpandTextView.this, collapsedLines, true);
            if(ExpandTextView.this.expandButton != null) {
                ExpandTextView.this.expandButton.setVisibility(View.VISIBLE);
            }
            if(ExpandTextView.this.collapseButton != null) {
                ExpandTextView.this.collapseButton.setVisibility(View.GONE);
            }
            if(expandStateListener != null){
                expandStateListener.onStateChanged(0);
            }
        }
    };
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void animateExpand(TextView textView) {
        int height = textView.getMeasuredHeight();
        textView.setHeight(height);
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "height", height, textView.getMeasuredHeight());
        animator.setDuration(250).start();
    }
    /**
     * The target height is calculated, not measured: lines × line height plus the compound top and
     * bottom padding. For example, 3 lines of 40 px with 8 px padding on each side give 136 px,
     * and from a current 216 px the offset is −80.
     */
    private void animateToLines(TextView textView, int lineCount, boolean useAnimation) {
        int height = textView.getMeasuredHeight();
        textView.setHeight(height);
        textView.setMaxLines(lineCount);
        textView.measure(View.MeasureSpec.makeMeasureSpec(textView.getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
        int newHeight = lineCount * getLineHeight() + getCompoundPaddingTop() + getCompoundPaddingBottom();
        int offset = newHeight - height;

        LogUtil.logTagged("setHeightByLineCount", "height="+height + "\nnewHeight=" + newHeight+ "\n差="+offset);
        if(expandStateListener != null && expandStateListener instanceof OnExpandHeightListener){
            OnExpandHeightListener listener = (OnExpandHeightListener) expandStateListener;
            // The listener is called before the animation starts, and the offset is negative when
            // the view shrinks.
            listener.onHeightChanged(isNotFullyVisible(), offset);
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(textView, "height", height, newHeight);
        // Click-driven changes take 250 ms; the setup-time change uses 10 ms, so it looks
        // immediate.
        animator.setDuration(useAnimation ? 250 : 10).start();
    }

    /**
     * True when getLocalVisibleRect reports no visible part, or when the visible rectangle is
     * narrower or shorter than the measured size.
     */
    protected boolean isNotFullyVisible(){
        Rect r = new Rect();
        boolean partial = getLocalVisibleRect(r);
        boolean width = r.width() >= getMeasuredWidth();
        boolean height = r.height() >= getMeasuredHeight();
        boolean visible = partial && width && height;
        return !visible;
    }

    /**
     * Fixes the height at lines × line height plus 2 dp.
     */
    private void setHeightByLineCount(int lineCount){
        int padding = DimenUtils.dp2px(2.0f);
        setHeight(lineCount * getLineHeight() + padding);
    }

    public void setOnExpandStateListener(OnExpandStateListener listener){
        expandStateListener = listener;
    }
    /**
     * Optional extension that animateToLines detects with instanceof.
     */
    public interface OnExpandHeightListener extends OnExpandStateListener{
        void onHeightChanged(boolean notFullyVisible, int offset);
    }
    public interface OnExpandStateListener{
        void onStateChanged(int state);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

}
