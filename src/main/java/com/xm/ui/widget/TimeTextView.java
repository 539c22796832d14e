/*
 * A text view whose shown time is refreshed through a Handler on the main looper. setTime stores
 * the value and posts a TimeTextUpdater, and any message sent to the handler posts another one.
 * The update therefore runs on the main thread whichever thread calls setTime.
 */
package com.xm.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a time: mode 0 as a date and time from epoch milliseconds, mode 1 as a duration in seconds.
 */
public class TimeTextView extends AppCompatTextView {
    int displayMode;
    long time;
    private final TimeTickHandler handler = new TimeTickHandler(this);

    public TimeTextView(Context context) {
        this(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayMode(int displayMode) {
        // Takes effect at the next update; it does not refresh the text by itself.
        this.displayMode = displayMode;
    }

    public void setTime(long time) {
        this.time = time;
        handler.post(new TimeTextUpdater(handler));
    }

    static class TimeTickHandler extends Handler {
        final TimeTextView timeTextView;

        TimeTickHandler(TimeTextView timeTextView) {
            super(Looper.getMainLooper());
            this.timeTextView = timeTextView;
        }

        @Override
        public void handleMessage(Message msg) {
            post(new TimeTextUpdater(this));
        }
    }
}
