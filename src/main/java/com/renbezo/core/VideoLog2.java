package com.renbezo.core;

import android.util.Log;

/**
 * 视频SDK的日志: 以tag和内容输出到logcat, 不给tag时用默认tag.
 */
public class VideoLog2 {
    private static final String TAG = "VideoSDK";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
