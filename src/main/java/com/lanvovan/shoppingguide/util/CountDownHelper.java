package com.lanvovan.shoppingguide.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown in the manner of android.os.CountDownTimer: onTick every countDownInterval ms until
 * millisInFuture has passed, then onFinish. It runs on the main looper.
 */
public abstract class CountDownHelper {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // setting the clock does not move the end.
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            // onTick may call cancel; without this check the tick below would be posted again
            // after cancelling.
            if (cancelled) {
                return;
            }
            // A wait never runs past stopTime, so the last tick lands at the end: 3500 ms left
            // with a 1000 ms interval waits 1000, 1000, 1000, then 500. Math.max turns a negative
            // value from a slow onTick into 0.
            long delay = Math.min(countDownInterval, stopTime - SystemClock.elapsedRealtime());
            handler.postDelayed(this, Math.max(delay, 0));
        }
    };

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Starts the countdown; a duration of zero or less calls onFinish at once.
     */
    public final synchronized CountDownHelper start() {
        cancelled = false;
        // Drops a pending tick so calling start twice does not run two chains.
        handler.removeCallbacks(tick);
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public final synchronized void cancel() {
        // The flag also stops a tick that is already running, which removeCallbacks cannot reach.
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
