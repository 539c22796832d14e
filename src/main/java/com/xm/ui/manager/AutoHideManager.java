/*
 * Shows and hides a set of views together and, while auto-hide is on, hides them again after a
 * delay. show cancels any running Timer, and show, setAutoHide(true) and setShowTimes each start a
 * fresh one-shot task when auto-hide is on. When that task fires on the timer thread, it posts to
 * mHandler, which hides the views and calls the listener on the thread that created the manager.
 * hide stops the timer, and cancel does the same but leaves visibility unchanged.
 */
package com.xm.ui.manager;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

public class AutoHideManager {
    private boolean autoHideEnabled = true;
    /**
     * Delay in milliseconds; the default 15000 is 15 seconds.
     */
    private int autoHideDelay = 15000;
    OnAutoHideListener listener;
    private Timer mTimer;
    ArrayList<View> mViews = new ArrayList<>();
    Handler mHandler = new AutoHideHandler(this);

    public interface OnAutoHideListener {
        void onHide();
    }

    public void addView(View view) {
        // Duplicates are ignored, so each view is shown or hidden only once per pass.
        if (!this.mViews.contains(view)) {
            this.mViews.add(view);
        }
    }

    public void cancel() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
    }

    public void hide() {
        if (this.listener != null) {
            this.listener.onHide();
        }
        Iterator<View> it = this.mViews.iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (next != null) {
                next.setVisibility(View.GONE);
            }
        }
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
    }

    public boolean isVisible() {
        // Visibility is judged from the first registered view only, and an empty list reports
        // false.
        return this.mViews.size() != 0 && this.mViews.get(0).getVisibility() == View.VISIBLE;
    }

    public void removeView(View view) {
        if (this.mViews.contains(view)) {
            this.mViews.remove(view);
        }
    }

    public void setAutoHide(boolean enabled) {
        this.autoHideEnabled = enabled;
        if (enabled) {
            if (this.mTimer != null) {
                this.mTimer.cancel();
                this.mTimer = null;
            }
            // Cancelling first keeps a single pending hide, and the countdown restarts from now.
            this.mTimer = new Timer();
            this.mTimer.schedule(new AutoHideTimerTask(this), this.autoHideDelay);
        }
    }

    public void setOnAutoHideListener(OnAutoHideListener onAutoHideListener) {
        this.listener = onAutoHideListener;
    }

    public void setShowTimes(int seconds) {
        // Seconds are converted to milliseconds, so setShowTimes(5) gives 5000 and, when auto-hide
        // is on, restarts a 5-second countdown.
        this.autoHideDelay = seconds * 1000;
        if (this.autoHideEnabled) {
            if (this.mTimer != null) {
                this.mTimer.cancel();
                this.mTimer = null;
            }
            this.mTimer = new Timer();
            this.mTimer.schedule(new AutoHideDelayTask(this), this.autoHideDelay);
        }
    }

    public void show() {
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        if (this.autoHideEnabled) {
            this.mTimer = new Timer();
            this.mTimer.schedule(new AutoHideShowTask(this), this.autoHideDelay);
        }
        Iterator<View> it = this.mViews.iterator();
        while (it.hasNext()) {
            View next = it.next();
            if (next != null) {
                next.setVisibility(View.VISIBLE);
            }
        }
    }
}
