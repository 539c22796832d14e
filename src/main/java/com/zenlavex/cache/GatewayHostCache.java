/*
 * Persists each gateway's last known LAN address in a private SharedPreferences file, keyed by its
 * uid. saveHost also mirrors the value into the in-memory GatewayCache map, while getHost reads
 * only the file, so the stored address survives restarts.
 */
package com.zenlavex.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenlavex.protocol.GatewayCache;

public class GatewayHostCache {
    private static final String logTag = "b";

    /**
     * Returns null when the context is null, the uid is empty, or no host has been saved for that
     * uid.
     */
    public static String getHost(Context context, String uid) {
        if (context != null && !TextUtils.isEmpty(uid)) {
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_Host", Context.MODE_PRIVATE);
            String host = preferences.getString(hostKey(uid), null);
            return host;
        }
        return null;
    }

    private static String hostKey(String uid) {
        return "gatewayCache_ip_" + uid;
    }

    public static void saveHost(Context context, String uid, String host) {
        // The write is skipped unless context, uid and host are all present, so an empty host
        // never overwrites an earlier one.
        if (context != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(host)) {
            GatewayCache.putCachedValue(context, uid, host);
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_Host", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(hostKey(uid), host);
            // commit writes synchronously and blocks the calling thread until the value is stored.
            editor.commit();
        }
    }
}
