package com.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;

/**
 * Tells its listener of the phone's network and Wi-Fi changes while registered.
 */
public class XMWiFiConnectManager {
    public interface OnWiFiLinkStateListener {
        void onNetWorkState(NetworkInfo.DetailedState state, int type, String ssid);

        void onNetWorkChange(NetworkInfo.DetailedState state, int type, String ssid);

        void onIsWiFiAvailable(boolean available);
    }

    final XMWifiManager wifiManager;
    OnWiFiLinkStateListener wifiListener;
    private final Context context;
    private XMWiFiConnectReceiver receiver;

    public XMWiFiConnectManager(Context context, OnWiFiLinkStateListener listener) {
        this.context = context.getApplicationContext();
        this.wifiManager = new XMWifiManager(context);
        this.wifiListener = listener;
    }

    public void register() {
        if (receiver != null) {
            return;
        }
        receiver = new XMWiFiConnectReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("android.net.wifi.STATE_CHANGE");
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
