/*
 * Horizontal RecyclerView that keeps mostly horizontal drags and flings from reaching
 * nested-scrolling parents, so an enclosing vertical scroller stays still while the list is swiped
 * sideways. onTouchEvent measures how far a drag has moved horizontally and sets
 * horizontalScrolling once that distance passes the paging touch slop. The nested pre-scroll and
 * pre-fling overrides check that flag and compare the two deltas, and up and cancel reset the flag
 * and the start point.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AvoidVerticalScrollRecycleView extends RecyclerView {
    /**
     * Paging touch slop in pixels, read in onAttachedToWindow; it stays 0 until the view is
     * attached.
     */
    int touchSlop;
    /**
     * Raw start of the current drag; a value of 0 or less means no start is recorded, which is why
     * up and cancel reset it to -1.
     */
    float downX = 0;
    float downY = 0;

    boolean horizontalScrolling = false;

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Returning false reports that no parent consumed the fling, so the list flings by itself.
        // For example, velocities (1200, 300) bypass the parent, while (200, 900) reach it unless
        // a horizontal drag is in progress.
        if(horizontalScrolling || Math.abs(velocityX) > Math.abs(velocityY)) {
            return false;
        }

        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // For example, dx 12 and dy 5 stay with the list, while dx 2 and dy 10 are offered to the
        // parent first.
        if(horizontalScrolling || Math.abs(dx) > Math.abs(dy)) {
            return false;
        }

        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        // Forces a horizontal LinearLayoutManager and replaces any manager that is not already
        // one.
        if (!(getLayoutManager() instanceof LinearLayoutManager)
                || ((LinearLayoutManager) getLayoutManager()).getOrientation() != LinearLayoutManager.HORIZONTAL) {
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            layout.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(layout);
        }
        setVerticalScrollBarEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // The start point is taken at the first MOVE rather than at DOWN, and a start at
                // raw Y 0 counts as unset.
                if(downY <= 0) {
                    downX = e.getRawX();
                    downY = e.getRawY();
                }
                float dx = Math.abs(e.getRawX() - downX);
                float dy = Math.abs(e.getRawY() - downY);
                // Only horizontal distance decides: with a slop of 16 px, a drag 20 px sideways
                // sets the flag and one 10 px sideways clears it, whatever the vertical distance.
                if (dx > touchSlop) {
                    horizontalScrolling = true;
                }else{
                    horizontalScrolling = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                downX = -1;
                downY = -1;
                horizontalScrolling = false;
                break;
            }case MotionEvent.ACTION_UP:{
                // RecyclerView handles the release, including any fling, before the drag state is
                // cleared.
                boolean handled = super.onTouchEvent(e);
                downX = -1;
                downY = -1;
                horizontalScrolling = false;
                return handled;
            }
        }

        return super.onTouchEvent(e);
    }


}
