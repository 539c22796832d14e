/*
 * Provides fixed logger instances that write to the Android log at debug, info, warn and error
 * levels. Each instance's tag is its short name behind a shared prefix.
 */
package com.zenlavex.homemate.util;

import android.util.Log;

/**
 * 按模块分类的日志输出
 */
public class MyLogger {
    private static final MyLogger COMM = new MyLogger("comm");
    private static final MyLogger A = new MyLogger("a");
    private static final MyLogger H = new MyLogger("h");
    private static final MyLogger J = new MyLogger("j");
    private static final MyLogger K = new MyLogger("k");
    private static final MyLogger L = new MyLogger("l");
    private static final MyLogger W = new MyLogger("w");

    private final String tag;

    private MyLogger(String tag) {
        // E.g. the comm logger writes under "HomeMate_comm".
        this.tag = "HomeMate_" + tag;
    }

    public static MyLogger commLog() {
        return COMM;
    }

    public static MyLogger aLog() {
        return A;
    }

    public static MyLogger hlog() {
        return H;
    }

    public static MyLogger jLog() {
        return J;
    }

    public static MyLogger kLog() {
        return K;
    }

    public static MyLogger llog() {
        return L;
    }

    public static MyLogger wlog() {
        return W;
    }

    public void d(Object msg) {
        // String.valueOf turns a null msg into the text "null" instead of failing.
        Log.d(tag, String.valueOf(msg));
    }

    public void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void w(Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void e(Object msg) {
        // A Throwable is logged with an empty message and its stack trace; anything else is logged
        // as text.
        if (msg instanceof Throwable) {
            Log.e(tag, "", (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /**
     * 以缩进格式输出json
     */
    public void json(String json, int indent) {
        try {
            // A leading "[" after trimming selects array parsing, anything else object parsing;
            // e.g. {"a":1} with indent 2 prints on three lines.
            String text = json.trim().startsWith("[") ? new org.json.JSONArray(json).toString(indent)
                    : new org.json.JSONObject(json).toString(indent);
            Log.d(tag, text);
        } catch (Exception e) {
            // Any parse failure falls back to logging the raw string unchanged.
            Log.d(tag, json);
        }
    }
}
