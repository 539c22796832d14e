/*
 * Thin wrappers that send debug and info messages to the Android log under the given tag.
 */
package com.solrinor.log;

import android.util.Log;

public class AppLog {
    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
