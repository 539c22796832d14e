/*
 * Counts down on the main thread by posting a tick to a view every interval; each tick subtracts
 * the interval from the remaining time, reports the formatted time to the listener, and then
 * either reposts or finishes. start is ignored while a countdown is running or when the view is
 * gone. stop marks the countdown cancelled and removes any pending tick, so start can be called
 * again.
 */
package com.torsano.visitor.timer;

import android.view.View;

import com.torsano.visitor.base.WeakHolder;
import com.torsano.visitor.util.CountdownFormatter;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 倒计时
 */
public class CountdownController {

    WeakReference<View> viewRef;
    CountdownListener listener;

    long remaining;
    long interval;

    TickTask tickTask;
    AtomicBoolean running;

    public CountdownController(View view, CountdownListener listener) {
        this.viewRef = new WeakReference<View>(view);
        this.listener = listener;
        this.running = new AtomicBoolean(false);
    }

    AtomicBoolean cancelled = new AtomicBoolean(false);

    public void start(long remaining) {
        start(remaining, 1000);
    }

    public void start(long remaining, long interval) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        if (running.get()) {
            return;
        }

        running.set(true);

        // Example: start(3000) with the default 1000 ms interval ticks at 1, 2 and 3 seconds with
        // 2000, 1000 and 0 left; the last tick calls onTick, then onFinish and stop.
        this.remaining = remaining;
        this.interval = interval;
        cancelled.set(false);

        scheduleTick();
    }

    public void scheduleTick() {
        // Removing the pending post first keeps only one tick queued, and the same task object is
        // reused.
        cancelTick();
        if (tickTask == null) {
            tickTask = new TickTask(this);
        }
        viewRef.get().postDelayed(tickTask, interval);
    }

    public void stop() {
        cancelled.set(true);
        running.set(false);
        cancelTick();

    }

    public void cancelTick() {
        if (viewRef != null && viewRef.get() != null) {
            if (tickTask != null) {
                viewRef.get().removeCallbacks(tickTask);
            }
        }
    }

    class TickTask<T> extends WeakHolder implements Runnable {

        public TickTask(Object o) {
            // The task weakly holds the controller passed in; since that is not an activity,
            // isAlive only checks that it has not been collected.
            super(o);
        }

        @Override
        public void run() {

            if (!isAlive()) {
                return;
            }

            if (viewRef == null || viewRef.get() == null) {
                return;
            }
            if (cancelled == null || cancelled.get()) {
                return;
            }

            remaining = remaining - interval;
            if (listener != null) {
                // The formatter takes an absolute time, so the remainder is turned back into one
                // by adding the current clock.
                String text = CountdownFormatter.formatRemainingTime(System.currentTimeMillis() + remaining);
                listener.onTick(text);
                if (remaining <= 0) {
                    listener.onFinish();
                    stop();
                } else {
                    scheduleTick();
                }
            }
        }
    }

    public interface CountdownListener {
        void onTick(String text);

        void onFinish();
    }

}
