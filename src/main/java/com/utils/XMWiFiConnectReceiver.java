/*
 * Turns connectivity and Wi-Fi broadcasts into calls on manager.wifiListener. Connectivity changes
 * go to onNetWorkState after a 500 ms pause and debug logging. Network-state changes go to
 * onNetWorkChange, and Wi-Fi on/off changes go to onIsWiFiAvailable. The first two calls pair the
 * broadcast's NetworkInfo with the SSID currently reported by manager.wifiManager. They are
 * skipped when the listener, the Wi-Fi manager or its connection info is absent.
 */
package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

class XMWiFiConnectReceiver extends BroadcastReceiver {
    final XMWiFiConnectManager manager;

    XMWiFiConnectReceiver(XMWiFiConnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo;
        // Every connectivity broadcast returns from inside this branch, so it never reaches the
        // Wi-Fi action checks below.
        if (intent.getAction() == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (manager.wifiListener != null && manager.wifiManager != null) {
                WifiInfo wifiInfo = manager.wifiManager.getWifiInfo();
                if (wifiInfo == null) {
                    return;
                }
                networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // If the 500 ms pause is interrupted, only a stack trace is printed and the
                // listener is still called.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                manager.wifiListener.onNetWorkState(networkInfo.getDetailedState(), networkInfo.getType(), wifiInfo.getSSID());
                Log.d("net----------", "state  :" + networkInfo.toString());
                Log.d("net----------", "state  :" + wifiInfo.getSSID());

                return;
            } else {
                return;
            }
        }
        // Unlike the connectivity branch, this path calls the listener with no pause and no
        // logging.
        if (intent.getAction() == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            if (manager.wifiListener != null && manager.wifiManager != null) {
                WifiInfo wifiInfo = manager.wifiManager.getWifiInfo();
                if (wifiInfo == null) {
                    return;
                }
                networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                manager.wifiListener.onNetWorkChange(networkInfo.getDetailedState(), networkInfo.getType(), wifiInfo.getSSID());
            }
        } else if (intent.getAction() == WifiManager.WIFI_STATE_CHANGED_ACTION) {
            // This branch needs only the listener, not the Wi-Fi manager. A missing extra defaults
            // to 0, which is reported as not available.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            if (manager.wifiListener != null) {
                // Only the enabled state counts as available.
                manager.wifiListener.onIsWiFiAvailable(wifiState == WifiManager.WIFI_STATE_ENABLED);
            }
        }
    }
}
