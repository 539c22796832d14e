/*
 * One countdown tick for ClockView. It decrements time, then posts a knob update to the main
 * thread while time is still zero or more, and stops the timer once it goes below zero.
 */
package com.xm.ui.widget;

import android.os.Handler;
import android.os.Looper;

class ClockTickTask implements Runnable {
    final ClockView clockView;

    ClockTickTask(ClockView clockView) {
        this.clockView = clockView;
    }

    public void run() {
        // The lock is this task object, so it only serializes decrements made through this task.
        synchronized(this) {
            this.clockView.time--;
        }

        if(this.clockView.time >= 0.0F) {
            Handler handler;
            (handler = new Handler(Looper.getMainLooper())).post(new ClockAngleUpdateTask(this));
        } else {
            this.clockView.stopTimer();
        }

    }
}
