/*
 * Logging helpers that send error and debug messages to Android Log under a tag, all gated by the
 * static enabled flag. The four-argument overloads substitute the tag "VideoSDK" when bit 0 of
 * mask is set, then call the two-argument versions.
 */
package com.renbezo.core;

import android.util.Log;

public final class VideoLog {
    /**
     * Global and mutable; setting it to false silences every level at once.
     */
    public static boolean enabled = true;

    public static final boolean isEnabled() {
        return enabled;
    }

    public static void logError(String message, String tag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            // mask 1 discards the passed tag and mask 0 keeps it; the last argument is ignored.
            tag = "VideoSDK";
        }
        logError(message, tag);
    }

    public static void logDebug(String message, String tag, int mask, Object unused) {
        if ((mask & 1) != 0) {
            tag = "VideoSDK";
        }
        logDebug(message, tag);
    }

    public static final void logError(String message, String tag) {
        // A null message or tag throws here, before the enabled flag is checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$this$loge");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        printLog(LogLevel.E, tag, message);
    }

    public static final void logDebug(String message, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "$this$logd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        printLog(LogLevel.D, tag, message);
    }

    public static final void printLog(LogLevel logLevel, String tag, String message) {
        if (enabled) {
            // Each level maps to the matching Log call; any other value logs nothing.
            switch (logLevel) {
                case V:
                    Log.v(tag, message);
                    return;
                case D:
                    Log.d(tag, message);
                    return;
                case I:
                    Log.i(tag, message);
                    return;
                case W:
                    Log.w(tag, message);
                    return;
                case E:
                    Log.e(tag, message);
                    return;
                default:
                    return;
            }
        }
    }
}
