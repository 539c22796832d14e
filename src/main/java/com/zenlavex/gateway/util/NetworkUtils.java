/*
 * Reads the BSSID of the connected Wi-Fi access point through WifiManager and uses it as the
 * identity of the current network.
 */
package com.zenlavex.gateway.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 当前网络信息
 */
public class NetworkUtils {

    /**
     * 当前连接的wifi的BSSID(路由器mac),未连接wifi时返回null
     */
    public static String getWifiMac(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing Wi-Fi service and missing connection info both end up returning null.
        WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        return wifiInfo != null ? wifiInfo.getBSSID() : null;
    }

    /**
     * 当前网络的标识,与getWifiMac相同
     */
    public static String getCurrentNetwork(Context context) {
        return getWifiMac(context);
    }
}
