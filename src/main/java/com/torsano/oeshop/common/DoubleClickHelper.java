/*
 * Detects a repeated click by returning true when the same view was clicked less than 1000 ms
 * earlier, timed with SystemClock.elapsedRealtime.
 */
package com.torsano.oeshop.common;

import android.os.SystemClock;
import android.view.View;

public class DoubleClickHelper {

    private static final int NO_DOUBLE_CLICK_TIME = 1000;


    public static boolean isDoubleClick(View v) {
        if (null == v) {
            return false;
        }

        long preTime = 0L;
        Object tag = v.getTag(v.getId());
        if (null == tag) {
            preTime = 0L;
        } else {
            preTime = (long) tag;
        }
        long now = SystemClock.elapsedRealtime();
        // The stamp is overwritten on every call, so after the first tap, taps at 0, 900 and 1800
        // ms each return true.
        v.setTag(v.getId(), now);

        if (now - preTime < NO_DOUBLE_CLICK_TIME) {

            return true;
        }
        return false;
    }
}
