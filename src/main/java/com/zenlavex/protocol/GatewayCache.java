/*
 * Holds the latest value per gateway uid in a static in-memory map shared across the process and
 * lost on restart. GatewayHostCache.saveHost fills it.
 */
package com.zenlavex.protocol;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class GatewayCache {
    private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static String getCachedValue(Context context, String uid) {
        // Returns null for an empty uid or for a uid that was never stored.
        if (!TextUtils.isEmpty(uid) && cache.containsKey(uid)) {
            return cache.get(uid);
        }
        return null;
    }

    public static void putCachedValue(Context context, String uid, String value) {
        // An empty uid or value is ignored, so no entry ever maps to an empty string.
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(value)) {
            cache.put(uid, value);
        }
    }
}
