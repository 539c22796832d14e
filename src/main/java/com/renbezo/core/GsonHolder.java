/*
 * Holds one process-wide Gson, built lazily on the first request, and a replaceable error handler
 * that may be null.
 */
package com.renbezo.core;

import com.google.gson.Gson;

/**
 * 全局共用的 Gson 与解析出错时的报告处理.
 */
public final class GsonHolder {
    private static volatile Gson singletonGson;
    private static volatile GsonErrorHandler errorHandler;

    private GsonHolder() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            // Double-checked locking: the volatile field makes the unlocked first read safe, and
            // the lock stops two threads from building two instances.
            synchronized (GsonHolder.class) {
                if (singletonGson == null) {
                    singletonGson = new Gson();
                }
            }
        }
        return singletonGson;
    }

    public static GsonErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static void setErrorHandler(GsonErrorHandler handler) {
        errorHandler = handler;
    }
}
