/*
 * Installs an error handler in GsonHolder that turns each reported JSON type mismatch into a
 * warning log naming the type, field, optional map key and the token found.
 */
package com.renbezo.core;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * 网络配置创建前的准备: 解析出错时写日志.
 */
public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static void init() {
        // A handler already set, by an earlier init or elsewhere, is kept, so init can run many
        // times.
        if (GsonHolder.getErrorHandler() != null) {
            return;
        }
        GsonHolder.setErrorHandler(new GsonErrorHandler() {
            @Override
            public void report(TypeToken<?> type, String fieldName, JsonToken token) {
                Log.w("VideoSDK", "json type mismatch: " + type + "#" + fieldName + " got " + token);
            }

            @Override
            public void report(TypeToken<?> type, String fieldName, String mapKey, JsonToken token) {
                Log.w("VideoSDK", "json type mismatch: " + type + "#" + fieldName + "[" + mapKey + "] got " + token);
            }
        });
    }
}
