/*
 * Answers two questions from the phone's current network state.
 */
package com.zenlavex.homemate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenlavex.cache.GatewayMacCache;
import com.zenlavex.gateway.util.NetworkUtils;

public class NetUtil {

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // True only when an active network exists, is connected and is of the wifi type; a missing
        // ConnectivityManager gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 网关是否和手机在同一个局域网(最近一次发现网关时的wifi与当前wifi相同)
     */
    public static boolean isLocalLan(Context context, String uid) {
        String wifiMac = NetworkUtils.getWifiMac(context);
        // An empty current value gives false before any comparison; otherwise it must equal the
        // value GatewayMacCache holds for uid.
        return !StringUtil.isEmpty(wifiMac) && wifiMac.equals(GatewayMacCache.getWifiMac(context, uid));
    }
}
