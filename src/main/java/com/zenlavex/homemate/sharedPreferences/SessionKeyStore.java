/*
 * Keeps one string per session id under "key_"+sessionId in private preferences. saveKey writes it
 * asynchronously with apply, and getKey returns null if nothing was saved.
 */
package com.zenlavex.homemate.sharedPreferences;

import android.content.Context;

/**
 * sessionId对应的通信密钥
 */
public class SessionKeyStore {
    private static final String NAME = "HomeMate_SessionKey";

    public static void saveKey(Context context, String sessionId, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("key_" + sessionId, key).apply();
    }

    public static String getKey(Context context, String sessionId) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("key_" + sessionId, null);
    }
}
