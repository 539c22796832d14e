/*
 * Stores one boolean per uid under "online_"+uid in private preferences; both public methods go
 * through save, which writes true or false.
 */
package com.zenlavex.homemate.sharedPreferences;

import android.content.Context;

/**
 * 网关/wifi设备的在线状态
 */
public class OnlineStatusStore {
    private static final String NAME = "HomeMate_Online";

    public static void saveOnline(Context context, String uid) {
        save(context, uid, true);
    }

    public static void saveOffline(Context context, String uid) {
        save(context, uid, false);
    }

    private static void save(Context context, String uid, boolean online) {
        // A null context or uid skips the write without throwing.
        if (context == null || uid == null) {
            return;
        }
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("online_" + uid, online).apply();
    }
}
