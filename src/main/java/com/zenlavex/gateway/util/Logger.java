/*
 * Thin wrappers over Android logging that put a fixed module prefix on every tag, so this module's
 * logs can be filtered together.
 */
package com.zenlavex.gateway.util;

import android.util.Log;

/**
 * 网关搜索模块日志
 */
public class Logger {
    private static final String PREFIX = "HomeMate_gateway_";

    public static void d(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, msg);
    }
}
