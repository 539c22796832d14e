/*
 * Turns an end time in epoch milliseconds into the remaining minutes and seconds. For example,
 * 125,400 ms left is 125 s and gives "02:05"; minutes above 99 print in full.
 */
package com.torsano.visitor.util;

import java.util.Locale;

/**
 * 把截止时间格式化为剩余时间“mm:ss”，已过期为“00:00”
 */
public class CountdownFormatter {

    public static String formatRemainingTime(long endTime) {
        long remaining = Math.max(0, endTime - System.currentTimeMillis());
        long seconds = remaining / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
