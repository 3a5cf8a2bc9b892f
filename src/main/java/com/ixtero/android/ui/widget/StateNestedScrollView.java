/*
 * Extends NestedScrollView to report scroll state (DRAG, SCROLLING, IDLE) and every scroll
 * position to registered listeners, and to track whether the content is at its top or bottom.
 * Touch events drive the state: down and move report DRAG, while lifting or cancelling starts a
 * background thread. That thread samples scrollY about every 50 ms and posts SCROLLING or IDLE to
 * the main thread until the position stops changing. Position callbacks come from the view's own
 * scroll-change listener, and onMeasure records the content and view heights used by the bottom
 * test.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 增强的NestedScrollView ,可响应各种滚动状态
 */
public class StateNestedScrollView extends androidx.core.widget.NestedScrollView implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {

    public enum ScrollState {
        DRAG, SCROLLING, IDLE
    }

    public interface ScrollListener {

        /**
         * Scrolling state
         *
         * @param scrollState {@link ScrollState}
         */
        void onScrollStateChanged(ScrollState scrollState);


        /**
         * Scroll position changed
         */
        void onScrolled(int l, int t, int oldl, int oldt);

    }

    /**
     * Listeners are called in registration order; addScrollListener rejects duplicates.
     */
    private final List<ScrollListener> scrollListeners = new ArrayList<>();

    /**
     * Time of the last sample taken by the polling thread, not of the last scroll event.
     */
    private long lastScrollTime;

    /**
     * Shared between the UI thread and the polling thread; clearing it ends the current poll loop
     * and suppresses SCROLLING posts still pending.
     */
    private volatile boolean isScrolling = false;

    /**
     * Only the thread stored here keeps looping, so starting a new poll makes any earlier thread
     * exit.
     */
    private volatile Thread pollThread;

    /**
     * Scroll position at the previous sample; it carries over between polls, so the first sample
     * of a new poll compares against the last value of the one before.
     */
    private int lastScrollY;

    public StateNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollChangeListener(this);
        // Lets the polling thread deliver state callbacks on the main thread.
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * Sum of the measured child heights, refreshed on each measure.
     */
    public int childrenHeight = 0;

    /**
     * Taken from getHeight, which reflects the last layout, so it is 0 until the view has been
     * laid out once.
     */
    public int viewHeight = 0;

    /**
     * true ：滚动到了底部
     */
    private boolean atBottom = false;

    private boolean atTop = false;

    private Handler mainHandler;

    private void dispatchOnScroll(int l, int t, int oldl, int oldt) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrolled(l, t, oldl, oldt);
        }
    }

    private void dispatchScrollState(ScrollState scrollState) {
        for (int i = 0; i < scrollListeners.size(); i++) {
            scrollListeners.get(i).onScrollStateChanged(scrollState);
        }
    }

    private void startScrollPolling() {

        pollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop checks the clock continuously and samples only once more than 50 ms
                // have passed since the previous sample.
                while (isScrolling && pollThread == Thread.currentThread()) {
                    if (System.currentTimeMillis() - lastScrollTime > 50) {
                        int scrollY = getScrollY();
                        lastScrollTime = System.currentTimeMillis();
                        // The same position as the previous sample means the scroll has settled:
                        // polling stops and IDLE is reported. Example: samples 1180 then 1200 post
                        // SCROLLING, and a following 1200 posts IDLE.
                        if (scrollY - lastScrollY == 0) {
                            isScrolling = false;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchScrollState(ScrollState.IDLE);
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // This is checked again on the main thread so that a touch
                                    // arriving after the post does not receive a SCROLLING after
                                    // its DRAG.
                                    if (isScrolling) {
                                        dispatchScrollState(ScrollState.SCROLLING);
                                    }

                                }
                            });
                        }
                        lastScrollY = scrollY;
                    }
                }
            }
        });
        pollThread.start();

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        dispatchOnScroll(scrollX, scrollY, oldScrollX, oldScrollY);
        // Bottom is reached when the scroll offset equals the overflow. Example: content 2000 px
        // tall in an 800 px view is at the bottom only at scrollY 1200; content no taller than the
        // view never counts as at the bottom.
        if (childrenHeight > viewHeight && (childrenHeight - viewHeight) == scrollY) {
            atBottom = true;
        } else {
            atBottom = false;
        }

        // Top means scrollY of 0 or less, which also covers content that does not scroll.
        if (getScrollY() <= 0) {
            atTop = true;
        } else {
            atTop = false;
        }

    }

    public StateNestedScrollView addScrollListener(ScrollListener listener) {
        // Uses equals, so adding the same listener twice has no effect; returns this for chaining.
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener);
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        childrenHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {

            View childAt = getChildAt(i);
            childrenHeight = childrenHeight + childAt.getMeasuredHeight();
        }

        viewHeight = getHeight();

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing the flag stops any running poll loop before the drag is reported; DRAG
                // is sent on down and again on every move event.
                isScrolling = false;
                dispatchScrollState(ScrollState.DRAG);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Treated like finger-up, so a cancelled gesture still ends with a poll that
                // reports IDLE.
                isScrolling = true;
                startScrollPolling();
                break;
            case MotionEvent.ACTION_UP:
                isScrolling = true;
                startScrollPolling();
                break;
            case MotionEvent.ACTION_MOVE:
                isScrolling = false;
                dispatchScrollState(ScrollState.DRAG);
                break;
            default:
                break;
        }

        // The base class handles every event as well, so scrolling and flinging work as in
        // NestedScrollView.
        return super.onTouchEvent(ev);
    }
}
