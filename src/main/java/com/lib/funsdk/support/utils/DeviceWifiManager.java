package com.lib.funsdk.support.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The phone's Wi-Fi as FunSupport sees it: scan results and the gateway of the joined network.
 */
public class DeviceWifiManager {
    private static DeviceWifiManager instance;
    private final WifiManager wifiManager;

    private DeviceWifiManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized DeviceWifiManager getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceWifiManager(context);
        }
        return instance;
    }

    /**
     * The scan result of the network named ssid, or null when the last scan did not see it.
     */
    public ScanResult getCurScanResult(String ssid) {
        if (wifiManager == null || ssid == null) {
            return null;
        }
        List<ScanResult> results = wifiManager.getScanResults();
        if (results == null) {
            return null;
        }
        for (ScanResult result : results) {
            if (ssid.equals(result.SSID)) {
                return result;
            }
        }
        return null;
    }

    public String getGatewayIp() {
        if (wifiManager == null) {
            return null;
        }
        DhcpInfo info = wifiManager.getDhcpInfo();
        return info == null ? null : MyUtils.formatIpAddress(info.gateway);
    }
}
