/*
 * Builds a new smooth scroller on each smoothScrollToPosition call, and that scroller reads the
 * current speed, so setSpeed affects the next scroll.
 */
package com.ixtero.android.ui.widget.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolling takes the given time per pixel (setSpeed, in ms).
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Milliseconds per pixel: at 0.03 the scroller times a 1000 px distance at 30 ms, and larger
     * values scroll slower.
     */
    private float speed = 0.03f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return speed;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
