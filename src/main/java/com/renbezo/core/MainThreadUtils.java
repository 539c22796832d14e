/*
 * Small helpers: check whether the current thread is the main Android thread, and pick the
 * LoadLayoutFactory that matches a given context from a list.
 */
package com.renbezo.core;

import android.os.Looper;

import java.util.List;

public class MainThreadUtils {
    public static boolean isMainThread() {
        // Compares the current thread's Looper with the main one. A thread with no Looper gets
        // null here, so the result is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static LoadLayoutFactory findTargetContext(Object context, List<LoadLayoutFactory> contexts) {
        for (LoadLayoutFactory loadLayoutFactory : contexts) {
            // The factory's own equals decides the match against the context, and the first match
            // in list order is returned.
            if (loadLayoutFactory.equals(context)) return loadLayoutFactory;
        }

        // An empty list, or one with no match, throws instead of returning null.
        throw new IllegalArgumentException("No TargetContext fit it");
    }

}
