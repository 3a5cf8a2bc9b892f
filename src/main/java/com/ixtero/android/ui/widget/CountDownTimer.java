/*
 * Fixes the end time at start as elapsedRealtime plus the length. Each tick recomputes what is
 * left from that clock and reposts itself, so handler delays do not skew the reported time. start
 * and cancel share the cancelled flag with the tick.
 */
package com.ixtero.android.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 倒计时 on the main thread: onTick at start and every interval with the time left, onFinish at the end. cancel() stops it.
 */
public abstract class CountDownTimer {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // Waits the shorter of the interval and the time left. With 2500 ms and a 1000 ms
            // interval, ticks come at 2500, about 1500 and about 500 ms left, then onFinish runs
            // after a last 500 ms wait.
            handler.postDelayed(this, Math.min(millisLeft, countDownInterval));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public void onRefresh(long millisUntilFinished) {
    }

    public final synchronized CountDownTimer start() {
        cancelled = false;
        // Drops any pending tick, so a restart never runs two chains.
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            // With no time to count, onFinish runs at once on the caller's thread, and onTick is
            // never called.
            onFinish();
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick); // the first tick at once, as Android's own CountDownTimer
        return this;
    }

    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
