/*
 * Lets the user drag a player view around its parent by rewriting its FrameLayout margins.
 * Touch-down records where the finger sits relative to the player's margins. Each move reapplies
 * that offset, clamped to 0..maxX and 0..maxY. Release reports whether the gesture counted as a
 * drag.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class DragTouchListener implements View.OnTouchListener {
    /**
     * downX/downY hold the raw down point for the drag test on release. offsetX/offsetY hold the
     * finger's distance from the left and top margins, so the player does not jump under the
     * finger. Example: down at (300, 500) with margins (100, 200) gives offsets (200, 300).
     */
    private int downX, downY, offsetX, offsetY;
    private int maxX, maxY;
    private GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxX, int maxY) {
        this.maxX = maxX;
        this.maxY = maxY;
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & 0xFF) {
            // Returns true, consuming the release, when the finger moved 5 px or more on either
            // axis. For example, down at x 300 and up at x 304 with the same y returns false.
            case MotionEvent.ACTION_UP:
                //抬起的时候，如果移动了，则屏蔽事件
                return Math.abs(downY - y) >= 5 || Math.abs(downX - x) >= 5;
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // The cast requires FrameLayout.LayoutParams; any other params type throws
                // ClassCastException here.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                offsetX = x - layoutParams.leftMargin;
                offsetY = y - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                layoutParams.leftMargin = x - offsetX;
                layoutParams.topMargin = y - offsetY;
                // Upper bounds are applied before the zero floor, so a negative maxX or maxY
                // leaves the margin at 0. Continuing the example, a move to (350, 560) gives
                // margins (150, 260).
                if (layoutParams.leftMargin >= maxX) {
                    layoutParams.leftMargin = maxX;
                }
                if (layoutParams.topMargin >= maxY) {
                    layoutParams.topMargin = maxY;
                }
                if (layoutParams.leftMargin <= 0) {
                    layoutParams.leftMargin = 0;
                }
                if (layoutParams.topMargin <= 0) {
                    layoutParams.topMargin = 0;
                }
                player.setLayoutParams(layoutParams);
                break;
        }
        // Down and move return false, so the view's own touch handling still runs.
        return false;
    }

}
