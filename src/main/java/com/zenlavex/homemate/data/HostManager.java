/*
 * Holds server hosts. saveHost persists one host per user in private preferences under "host_"
 * plus userId. The current host lives only in a static field, which is null until set and is lost
 * when the process ends.
 */
package com.zenlavex.homemate.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存服务器分配给用户的服务器地址
 */
public class HostManager {
    private static String currentServerHost;

    public static void saveHost(Context context, String userId, String host) {
        SharedPreferences preferences = context.getSharedPreferences("HomeMate_Server_Host", Context.MODE_PRIVATE);
        preferences.edit().putString("host_" + userId, host).apply();
    }

    public static void saveCurrentServerHost(String host) {
        currentServerHost = host;
    }

    public static String getCurrentServerHost() {
        return currentServerHost;
    }
}
