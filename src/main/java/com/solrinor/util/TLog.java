/*
 * Debug-gated logging shortcuts that forward to AppLog under the fixed tag "TLog": i and d go to
 * logDebug, and e goes to logInfo.
 */
package com.solrinor.util;

import com.solrinor.log.AppLog;

public class TLog {
    private static final String TAG = TLog.class.getSimpleName();
    /**
     * Copied once at class load; with UtilParam.isDebug false, no method here logs anything.
     */
    private static boolean isDebug = UtilParam.isDebug;

    public static void i(String message) {
        if (isDebug) {
            AppLog.logDebug(TAG,message);
        }
    }

    public static void d(String message) {
        if (isDebug) {
            AppLog.logDebug(TAG,message);
        }
    }

    public static void e(String message) {
        if (isDebug) {
            AppLog.logInfo(TAG,message);
        }
    }
}
