package com.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The phone's Wi-Fi for configuring devices: the joined network and the scan results.
 */
public class XMWifiManager {
    public interface OnCurScanResultListener {
        void onResult(ScanResult scanResult);
    }

    final WifiManager wifiManager;
    int scanResultCount;

    public XMWifiManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiInfo getWifiInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    /** Finds the scan result of ssid on a worker thread; the listener hears it, or null. */
    public void getCurScanResult(String ssid, OnCurScanResultListener listener) {
        new Thread(new FindScanResultTask(this, ssid, listener)).start();
    }

    public int getScanResultCount() {
        return scanResultCount;
    }
}
