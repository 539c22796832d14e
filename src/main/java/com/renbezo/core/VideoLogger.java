/*
 * Static wrappers over android.util.Log at debug, warn and error level. Each one logs only while
 * VideoLog.isEnabled() is true and the message is not empty, so null and empty messages are
 * dropped. The one-argument forms use the tag VideoSDK.
 */
package com.renbezo.core;

import android.text.TextUtils;
import android.util.Log;

public final class VideoLogger  {
    public static final VideoLogger INSTANCE = new VideoLogger();

    public static final void debug(String tag, String message) {
        if (VideoLog.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.d(tag, message);
        }
    }

    public static final void warn(String tag, String message) {
        if (VideoLog.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.w(tag, message);
        }
    }

    public static final void error(String tag, String message) {
        if (VideoLog.isEnabled() && !TextUtils.isEmpty(message)) {
            Log.e(tag, message);
        }
    }

    public static final void debug(String message) {
        debug("VideoSDK", message);
    }

    public static final void warn(String message) {
        warn("VideoSDK", message);
    }

    public static final void error(String message) {
        error("VideoSDK", message);
    }
}
