/*
 * Reports connectivity, Wi-Fi network state and Wi-Fi enabled-state changes through a broadcast
 * receiver, which is active between register and unregister and is registered on the application
 * context.
 */
package com.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Tells its listener of the phone's network and Wi-Fi changes while registered.
 */
public class XMWiFiConnectManager {
    public interface OnWiFiLinkStateListener {
        void onNetWorkState(NetworkInfo.DetailedState state, int type, String ssid);

        void onNetWorkChange(NetworkInfo.DetailedState state, int type, String ssid);

        void onIsWiFiAvailable(boolean available);
    }

    /**
     * Package-private, so code in this package, such as the receiver that is given this manager,
     * can reach the Wi-Fi helper and the listener.
     */
    final XMWifiManager wifiManager;
    OnWiFiLinkStateListener wifiListener;
    private final Context context;
    private XMWiFiConnectReceiver receiver;

    public XMWiFiConnectManager(Context context, OnWiFiLinkStateListener listener) {
        // The application context keeps registration from holding an activity, and register and
        // unregister both use this same context.
        this.context = context.getApplicationContext();
        this.wifiManager = new XMWifiManager(context);
        this.wifiListener = listener;
    }

    public void register() {
        // A repeated register returns early instead of adding a second receiver. unregister nulls
        // the field, so register can run again afterwards.
        if (receiver != null) {
            return;
        }
        receiver = new XMWiFiConnectReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
