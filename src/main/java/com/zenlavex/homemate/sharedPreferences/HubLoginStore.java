/*
 * Reads the session id stored under "sessionId_"+uid in a private preferences file, or null if
 * none is stored.
 */
package com.zenlavex.homemate.sharedPreferences;

import android.content.Context;

/**
 * 主机本地登录的sessionId
 */
public class HubLoginStore {
    private static final String NAME = "HomeMate_HubLogin";

    public static String getSessionId(Context context, String uid) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("sessionId_" + uid, null);
    }
}
