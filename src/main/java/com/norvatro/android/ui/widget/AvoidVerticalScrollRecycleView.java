/*
 * Horizontal RecyclerView that keeps mostly horizontal movement to itself. onTouchEvent flags a
 * drag whose X distance passes the paging touch slop. The nested pre-scroll and pre-fling
 * overrides forward to parents only while that flag is off and vertical movement is at least as
 * large as horizontal.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AvoidVerticalScrollRecycleView extends RecyclerView {
    int touchSlop;
    float downX = 0f;
    float downY = 0f;
    boolean horizontalSwipe = false;

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // 水平滑动时不把 fling 交给嵌套父布局
        if (!horizontalSwipe && !(Math.abs(velocityX) > Math.abs(velocityY))) {
            return super.dispatchNestedPreFling(velocityX, velocityY);
        }
        return false;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Forwarded only before a horizontal swipe is detected and while the drag is not mostly
        // horizontal, in either direction.
        if (!horizontalSwipe && !(Math.abs(dx) > Math.abs(dy))) {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on every attach, which replaces any layout manager set earlier. Before the first
        // attach touchSlop is 0, so any horizontal movement sets the flag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // getAction() is not masked, so pointer-down and pointer-up events match no case and go
        // straight to super.
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                downX = -1f;
                downY = -1f;
                horizontalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // ACTION_DOWN is not tracked; the first move records the start point. That point
                // is 0 at first and -1 after an up or cancel.
                if (downY <= 0f) {
                    downX = e.getRawX();
                    downY = e.getRawY();
                }
                // 绝对值
                float offsetX = Math.abs(e.getRawX() - downX);
                float offsetY = Math.abs(e.getRawY() - downY);
                // Re-judged on every move: with slop 16 and start X 100, X 120 sets the flag and a
                // move back to X 110 clears it.
                if (offsetX > touchSlop) {
                    horizontalSwipe = true;
                } else {
                    horizontalSwipe = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Super handles the up event first, so a fling it starts still sees
                // horizontalSwipe. The state is reset only afterwards.
                boolean handled = super.onTouchEvent(e);
                downX = -1f;
                downY = -1f;
                horizontalSwipe = false;
                return handled;
        }
        return super.onTouchEvent(e);
    }
}
