/*
 * Stores a Wi-Fi MAC per gateway uid in its own private SharedPreferences file. saveWifiMac writes
 * synchronously with commit and ignores a null context or an empty uid or MAC. getWifiMac returns
 * null in those cases or when nothing was saved.
 */
package com.zenlavex.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class GatewayMacCache {


    public static String getWifiMac(Context context, String uid) {
        if (context != null && !TextUtils.isEmpty(uid)) {
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_WIFI_MAC", Context.MODE_PRIVATE);
            String host = preferences.getString(wifiMacKey(uid), null);
            return host;
        }
        return null;
    }

    /**
     * The uid suffix keeps each gateway's entry distinct within the shared file.
     */
    private static String wifiMacKey(String uid) {
        return "gatewayCache_wifi_mac_" + uid;
    }

    public static void saveWifiMac(Context context, String uid, String mac) {
        if (context != null && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(mac)) {
            SharedPreferences preferences = context.getSharedPreferences("HomeMate_Gateway_WIFI_MAC", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(wifiMacKey(uid), mac);
            editor.commit();
        }
    }
}
