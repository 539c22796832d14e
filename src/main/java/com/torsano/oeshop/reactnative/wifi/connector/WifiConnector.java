/*
 * Connects the device to a named Wi-Fi network and relays Wi-Fi events to a ConnectionListener.
 * The constructor creates its own WiFiBroadcastReceiver and makes itself that receiver's listener;
 * register() and unregister() add and remove the receiver on the application context, so events
 * flow only between those calls. connectToWifi answers at once when the current connection already
 * reports CONNECTED to the target SSID. Otherwise it reuses a matching saved configuration or adds
 * a new one above every saved priority and asks WifiManager to connect, leaving the real outcome
 * to arrive later through onStateChanged.
 */
package com.torsano.oeshop.reactnative.wifi.connector;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.torsano.oeshop.reactnative.wifi.WiFiBroadcastReceiver;

import java.util.Collections;
import java.util.List;

/**
 * 连接指定的Wifi，并监听Wifi状态、信号强度和扫描结果的变化
 */

public class WifiConnector implements WiFiBroadcastReceiver.WifiEventListener {
    private static final String TAG = "";

    private WifiManager wifiManager;
    private WiFiBroadcastReceiver receiver;
    private Context context;

    private boolean registered;
    private ConnectionListener listener;
    public static final String UNKNOWN_SSID = quoteSsid("<unknown ssid>");

    public WifiConnector(Context context, ConnectionListener listener) {
        this.context = context;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A new instance always reaches here with receiver null, so each connector owns its own
        // receiver.
        if (receiver == null)
            receiver = new WiFiBroadcastReceiver();
        receiver.setListener(this);
        this.listener = listener;
    }

    /**
     * 已连接目标wifi时直接返回；已保存过该网络时启用已有配置，
     * 否则构建一个新的wifi网络配置信息，然后尝试通过该配置连接指定的wifi。
     */
    public NetworkInfo.DetailedState connectToWifi(int securityType, String ssid, String key) {
        Log.d(TAG, "connectToWiFi() called with: securityType = [" + securityType + "], ssid = [" + ssid + "], key = [***]");

        String cuSsid = getCurrentWifiInfo().getSSID();
        Log.d(TAG, "Current Ssid " + cuSsid);

        NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(getCurrentWifiInfo().getSupplicantState());
        // WifiInfo reports a UTF-8 SSID wrapped in double quotes, which is why the target is
        // compared as quoteSsid(ssid).
        if (detailedState == NetworkInfo.DetailedState.CONNECTED && cuSsid.equals(quoteSsid(ssid))) {
            Log.d(TAG, "Already connected");
            listener.onConnectionInfo(getCurrentWifiInfo(), NetworkInfo.DetailedState.CONNECTED.name());
            return NetworkInfo.DetailedState.CONNECTED;
        }
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        // An empty list makes the loop below do nothing, which leads straight to adding a new
        // network.
        if (configuredNetworks == null) configuredNetworks = Collections.emptyList();

        WifiConfiguration existingConfig = null;
        // Starting at 0 keeps the new priority at 1 or more; with saved priorities 3 and 7 the
        // maximum ends at 7 and the chosen network gets 8.
        int maxPriority = 0;

        for (WifiConfiguration configuredNetwork : configuredNetworks) {
            if (configuredNetwork.priority > maxPriority) {
                maxPriority = configuredNetwork.priority;
            }

            if (configuredNetwork.SSID.equals(quoteSsid(ssid))) {//network already created
                // securityType doubles as a KeyMgmt bit index: 0 is NONE and 1 is WPA_PSK.
                if (configuredNetwork.allowedKeyManagement.get(securityType)) {
                    Log.d(TAG, "Saved preshared key is " + (configuredNetwork.preSharedKey != null ? "***" : null));

                    // A saved WPA_PSK entry is reused only if it holds a key, and then its stored
                    // key is used, not the key argument; other security types never reuse an
                    // entry, and if several entries match, the last one wins.
                    if ((securityType == 1 && configuredNetwork.preSharedKey != null) ||
                            securityType==0) {
                        existingConfig = configuredNetwork;
                    }
                }
            }
        }

        if (existingConfig != null) {    //Network already configured and exists in saved networks
            existingConfig.priority = maxPriority + 1;
            wifiManager.updateNetwork(existingConfig);
            // Passing true disables the other saved networks so the device attempts only this one;
            // reconnect then starts the attempt, and CONNECTING only means the request went out.
            wifiManager.enableNetwork(existingConfig.networkId, true);
            wifiManager.reconnect();
            Log.d(TAG, "Connection exists in past, enabling and connecting priority = " + maxPriority);
            return NetworkInfo.DetailedState.CONNECTING;
        }

        else {   //Network doesn't exist. This is a new network
            WifiConfiguration newNetwork = new WifiConfiguration();
            newNetwork.SSID = quoteSsid(ssid);
            //set highest priority
            newNetwork.priority = maxPriority + 1;
            newNetwork.status = WifiConfiguration.Status.ENABLED;

            // Any securityType other than 1 produces an open network with no key management.
            if (securityType == 1) {
                // WifiConfiguration expects an ASCII passphrase in double quotes, so quoteSsid is
                // reused for the key.
                newNetwork.preSharedKey = quoteSsid(key);
                newNetwork.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                newNetwork.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
                newNetwork.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
                newNetwork.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
                newNetwork.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
                newNetwork.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
                newNetwork.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            } else {
                newNetwork.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            }
            Log.d(TAG, "Attempting new wifi connection, setting priority number to, connecting " + newNetwork.priority);

            int networkId = wifiManager.addNetwork(newNetwork);
            wifiManager.enableNetwork(networkId, true);
            wifiManager.reconnect();
            return NetworkInfo.DetailedState.CONNECTING;
        }
    }

    public WifiInfo getCurrentWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public void onStateChanged(String state) {
        listener.onConnectionInfo(getCurrentWifiInfo(), state);
    }

    @Override
    public void onRssiChanged(int rss) {
        // Maps RSSI to a level from 0 to 4; for example -100 dBm or weaker gives 0 and -55 dBm or
        // stronger gives 4.
        int level = WifiManager.calculateSignalLevel(rss, 5);
        listener.onSignalLevelChanged(level);
    }

    @Override
    public void onScanResultsAvailable() {
        List<ScanResult> results = wifiManager.getScanResults();
        listener.onScanResults(results);
    }

    private void registerReceiver(Context context) {
        context.getApplicationContext().registerReceiver(receiver, receiver.intentFilter);
        registered = true;
    }
    private void unregisterReceiver() {
        // Does nothing unless a registration is recorded, so an early or repeated unregister has
        // no effect.
        if (context == null || receiver == null || !registered) return;
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
            registered = false;
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "Unable to unregister receiver");
        }
    }

    /**
     * Wraps the text in double quotes with no escaping; a null argument yields the quoted text
     * null.
     */
    public static String quoteSsid(String ssid) {
        return "\"" + ssid + "\"";
    }
    public void register() {
        registerReceiver(context);
    }
    public void unregister() {
        unregisterReceiver();
    }

    public interface ConnectionListener {
        void onSignalLevelChanged(int level);
        void onConnectionInfo(WifiInfo info, String state);
        void onScanResults(List<ScanResult> results);
    }

}
