/*
 * Builds a string id from a seven-digit, zero-padded counter followed by the current epoch
 * milliseconds.
 */
package com.utils;

public class TimeMillisUtil {
    private static long currentMillis;
    private static long counter = 0; //0-9,999,999

    /**
     * Synchronized so concurrent callers get distinct counter values, which run from 1 to
     * 9,999,999. For example, 42 gives 0000042, and the step that would reach 10,000,000 resets
     * the counter to 1.
     */
    private synchronized static String getCounter() {
        counter++;
        if (counter < 10) {
            return "000000" + String.valueOf(counter);
        } else if (counter < 100) {
            return "00000" + String.valueOf(counter);
        } else if (counter < 1000) {
            return "0000" + String.valueOf(counter);
        } else if (counter < 10000) {
            return "000" + String.valueOf(counter);
        } else if (counter < 100000) {
            return "00" + String.valueOf(counter);
        } else if (counter < 1000000) {
            return "0" + String.valueOf(counter);
        } else if (counter < 10000000) {
            return String.valueOf(counter);
        } else {
            counter = 1;
            return "000000" + String.valueOf(counter);
        }
    }

    public static String getTimMillis() {
        currentMillis = System.currentTimeMillis();
        String ms = getCounter();
        ms = ms + String.valueOf(currentMillis);
        return ms;
    }
}
