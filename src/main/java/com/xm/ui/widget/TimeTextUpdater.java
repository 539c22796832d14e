/*
 * A Runnable that sets a TimeTextView's text from its time field. Mode 0 formats the time as a
 * date and time; mode 1 passes it to TimeUtils.formatTimes. Any other mode leaves the text
 * unchanged.
 */
package com.xm.ui.widget;

import com.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class TimeTextUpdater implements Runnable{
    final TimeTextView.TimeTickHandler handler;
    TimeTextUpdater(TimeTextView.TimeTickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (this.handler.timeTextView.displayMode == 0) {
            // The time is treated as epoch milliseconds and formatted with the default time zone.
            this.handler.timeTextView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(this.handler.timeTextView.time)));
        } else if (this.handler.timeTextView.displayMode == 1) {
            // The long time is narrowed to int before formatting.
            this.handler.timeTextView.setText(TimeUtils.formatTimes((int)this.handler.timeTextView.time));
        }
    }
}
