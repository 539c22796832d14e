/*
 * Keeps one process-wide view of the device's Wi-Fi: a lazily created instance holds the
 * WifiManager, the last scan results and saved networks, and the id of a network to return to.
 * rememberReconnectNetwork records the network in use, and restoreConnection later drops a network
 * with a fixed SSID prefix and enables the recorded one again. scan() must run before
 * getSavedNetworks or findConfigBySsid return anything, since those lists are filled only there.
 * SSIDs from the platform may carry quotes, so they are compared after stripQuotes.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.content.Context;
import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class WifiState {
    private static WifiState instance;
    /**
     * Static, so it is set by the first constructor call and used by all instance methods.
     */
    private static WifiManager wifiManager;
    private WifiInfo connectionInfo;
    private int noNetworkId = -1;
    private WifiManager.WifiLock wifiLock;
    private List<WifiConfiguration> savedNetworks;
    private List<ScanResult> scanResults;
    /**
     * Network id that restoreConnection enables; -1 means there is nothing to restore.
     */
    private int reconnectNetworkId;

    private WifiState(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.connectionInfo = wifiManager.getConnectionInfo();
        createWifiLock();
    }

    /**
     * The first caller's Context supplies the WifiManager; contexts passed later are ignored.
     */
    public static WifiState getInstance(Context context) {
        if (instance == null) {
            instance = new WifiState(context);
        }
        return instance;
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public void createWifiLock() {
        this.wifiLock = wifiManager.createWifiLock("EXAMPLECO");
    }

    public List<WifiConfiguration> getSavedNetworks() {
        return this.savedNetworks;
    }

    public boolean enableNetwork(int networkId) {
        return wifiManager.enableNetwork(networkId, true);
    }

    /**
     * startScan only requests a scan; both lists are read right away and cached for
     * getScanResults, getSavedNetworks and findConfigBySsid.
     */
    public boolean scan() {
        boolean success = wifiManager.startScan();
        this.scanResults = wifiManager.getScanResults();
        this.savedNetworks = wifiManager.getConfiguredNetworks();
        return success;
    }

    public List<ScanResult> getScanResults() {
        return this.scanResults;
    }

    public WifiInfo getConnectionInfo2() {
        return wifiManager.getConnectionInfo();
    }

    /**
     * Compares the caller's unquoted SSID with each cached entry after stripping its quotes;
     * returns null when the cache is empty or was never filled.
     */
    public WifiConfiguration findConfigBySsid(String ssid) {
        List<WifiConfiguration> savednworks = getSavedNetworks();
        if (savednworks == null || savednworks.isEmpty()) {
            return null;
        }
        Iterator it = savednworks.iterator();
        while (it.hasNext()) {
            WifiConfiguration wifiConfiguration = (WifiConfiguration) it.next();
            if (stripQuotes(wifiConfiguration.SSID).equals(ssid)) {
                return wifiConfiguration;
            }
        }
        return null;
    }

    /**
     * Reads the connection info again on each call; with no info it falls back to the "<unknown
     * ssid>" text.
     */
    public String getCurrentSsid() {
        this.connectionInfo = wifiManager.getConnectionInfo();
        String ssid = "<unknown ssid>";
        if (this.connectionInfo != null) {
            ssid = this.connectionInfo.getSSID();
        }
        return stripQuotes(ssid);
    }

    public String getGatewayIp() {
        // formatIpAddress turns the DHCP gateway int into dotted text.
        return Formatter.formatIpAddress(wifiManager.getDhcpInfo().gateway);
    }

    /**
     * First forgets a connected "TallenoACS" network, then re-enables the remembered one. The
     * remembered id is reset to -1 so the restore happens once.
     */
    public void restoreConnection() {
        String currSsid = getCurrentSsid();
        if (currSsid != null && currSsid.startsWith("TallenoACS")) {
            wifiManager.disconnect();
            removeNetworkBySsid(currSsid);
        }
        int networkId = getReconnectNetworkId();
        // -1 means nothing was remembered, so only the prefix check above can have changed the
        // connection.
        if (networkId != -1) {
            wifiManager.disconnect();
            Log.d("AccessControl", "恢复连接->" + networkId);
            enableNetwork(networkId);
            setReconnectNetworkId(-1);
        }
    }

    private void removeNetworkBySsid(String ssid) {
        WifiConfiguration bentryInAP = findConfigBySsid(ssid);
        if (bentryInAP != null) {
            wifiManager.removeNetwork(bentryInAP.networkId);
        }
    }

    /**
     * Strips only when there are at least two characters with a quote at each end: a quoted Home
     * gives Home, a lone quote comes back unchanged, and null gives an empty string.
     */
    public static String stripQuotes(String quotedSssid) {
        if (quotedSssid == null) {
            return "";
        }
        int length = quotedSssid.length();
        if (length > 1 && quotedSssid.charAt(0) == '\"' && quotedSssid.charAt(length - 1) == '\"') {
            return quotedSssid.substring(1, length - 1);
        }
        return quotedSssid;
    }

    /**
     * With partial set, ssid only has to be a prefix: "TallenoACS" matches "TallenoACS_01". Otherwise
     * the SSID must be equal.
     */
    public WifiInfo getConnectionInfoFor(Context cxt, String ssid, boolean partial) {
        WifiInfo connectionInfo = ((WifiManager) cxt.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (connectionInfo == null || TextUtils.isEmpty(connectionInfo.getSSID())) {
            return null;
        }
        String connectedSsid = stripQuotes(connectionInfo.getSSID());
        if (!partial && !connectedSsid.equals(ssid)) {
            return null;
        }
        // Without partial, the equality check above has already passed, so the info is returned at
        // once.
        if (!partial || connectedSsid.startsWith(ssid)) {
            return connectionInfo;
        }
        return null;
    }

    /**
     * Calls a getCurrentNetwork method on WifiManager by reflection; any failure, including the
     * method's absence, prints the trace and returns null.
     */
    public Network getCurrentNetwork(Context cxt) {
        try {
            WifiManager manager = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
            Method method = manager.getClass().getDeclaredMethod("getCurrentNetwork");
            method.setAccessible(true);
            return (Network) method.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getReconnectNetworkId() {
        return this.reconnectNetworkId;
    }

    /**
     * Records the current network id only when its SSID differs from acsSsid and from each listed
     * name and prefix. Otherwise it stores -1, so restoreConnection will not enable anything.
     */
    public void rememberReconnectNetwork(String acsSsid) {
        WifiInfo connectionInfo = getConnectionInfo2();
        int disconnectedId = -1;
        if (connectionInfo != null) {
            String connectedSsid = stripQuotes(connectionInfo.getSSID());
            if (!connectedSsid.equals(acsSsid) && !connectedSsid.equals("<unknown ssid>") && !connectedSsid.equals("0x") && !connectedSsid.startsWith("TallenoACS") && !connectedSsid.startsWith("TallenoLIFT") && !connectedSsid.equals("park")) {
                disconnectedId = connectionInfo.getNetworkId();
            }
        }
        setReconnectNetworkId(disconnectedId);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public WifiState setReconnectNetworkId(int reconnectNetworkId) {
        this.reconnectNetworkId = reconnectNetworkId;
        return this;
    }
}
