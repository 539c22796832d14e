/*
 * Lazily builds one shared Handler on the main looper, so work can be posted to the UI thread from
 * any thread.
 */
package com.brivirix.android.push.b;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {

    private static volatile Handler mainHandler;

    public static Handler getMainHandler() {
        // Double-checked locking; the volatile field lets later calls skip the lock once the
        // Handler exists.
        if (mainHandler == null) {
            synchronized (MainThreadHandler.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
