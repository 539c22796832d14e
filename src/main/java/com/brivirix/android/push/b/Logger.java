/*
 * Sends info-level messages to Logcat, all under one fixed tag.
 */
package com.brivirix.android.push.b;

import android.util.Log;

public class Logger {

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    private static final String TAG = "AndroidPush";
}
