/*
 * Writes one int per gateway uid under "mode_"+uid in a private preferences file; apply saves it
 * asynchronously.
 */
package com.zenlavex.homemate.sharedPreferences;

import android.content.Context;

/**
 * 网关的通信方式(0本地,1远程)
 */
public class DeviceModeStore {
    private static final String NAME = "HomeMate_DeviceMode";

    public static void saveMode(Context context, String uid, int mode) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt("mode_" + uid, mode).apply();
    }
}
