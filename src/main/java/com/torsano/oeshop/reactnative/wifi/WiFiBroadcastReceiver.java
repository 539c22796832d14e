/*
 * Turns three WifiManager system broadcasts (network state changes, signal strength changes and
 * completed scans) into calls on a single WifiEventListener. The constructor builds the matching
 * IntentFilter, which the owner passes when registering this receiver, and setListener must be
 * called before any broadcast arrives, because onReceive calls the listener directly.
 */
package com.torsano.oeshop.reactnative.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.torsano.oeshop.reactnative.wifi.connector.WifiConnector;

public class WiFiBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = WifiConnector.class.getSimpleName();

    /**
     * Public so the registering code can pass it to registerReceiver; it holds exactly the actions
     * onReceive handles.
     */
    public IntentFilter intentFilter;
    public WifiEventListener listener;

    public WiFiBroadcastReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            listener.onStateChanged(info.toString());
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            // Falls back to 0 when the extra is missing.
            int rss = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, 0);
            listener.onRssiChanged(rss);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
            // False when the scan failed or produced no new results, so the listener hears only of
            // fresh scans.
            boolean isFresh = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
            if (isFresh) {
                listener.onScanResultsAvailable();
            }
        }
    }

    public void setListener(WifiEventListener l) {
        listener = l;
    }

    public interface WifiEventListener {
        void onStateChanged(String state);
        void onRssiChanged(int rss);
        void onScanResultsAvailable();
    }
}
