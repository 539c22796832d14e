/*
 * Wraps the system WiFi manager and a shared WifiState for joining door hotspots: checking and
 * starting scans, reading the current connection, adding and enabling a hotspot network, and
 * restoring the earlier connection afterwards. A single instance is built from the application
 * context. It also converts SSIDs, stripping the quotes the system adds and encoding names as
 * upper-case UTF-8 hex keys. A security type set through applySecurity overrides the one from the
 * access config in every later addNetwork call.
 */
package com.torsano.accesscontrol.util;

import android.content.Context;
import android.net.Network;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.torsano.accesscontrol.cnew.helper.WifiConnector;
import com.torsano.accesscontrol.cnew.helper.WifiState;
import com.torsano.accesscontrol.entity.AccessConfig;

import java.util.List;

/**
 * 门禁WiFi连接工具：扫描、加入门禁热点、取当前连接，以及SSID的转换
 */
public class SsidCodec {
    private static SsidCodec instance;

    private final WifiState wifiState;
    private final WifiManager wifiManager;
    /**
     * 加入门禁热点时使用的加密方式
     */
    private String securityType;

    private SsidCodec(Context context) {
        wifiState = WifiState.getInstance(context);
        wifiManager = wifiState.getWifiManager();
    }

    public static synchronized SsidCodec getInstance(Context context) {
        if (instance == null) {
            // Built from the application context so the singleton does not keep an activity alive.
            instance = new SsidCodec(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 去掉系统返回的SSID两边的引号
     */
    public static String decode(String ssid) {
        return WifiState.stripQuotes(ssid);
    }

    /**
     * SSID按UTF-8转为十六进制串，用作去重的键
     */
    public static String encode(String ssid) {
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two upper-case hex digits, so "AB" gives "4142"; quotes are stripped
        // first, so the quoted and bare forms of a name give the same key, and bytes of non-ASCII
        // characters also give two digits since Formatter treats a negative byte as unsigned.
        for (byte b : decode(ssid).getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public boolean isWifiEnabled() {
        return wifiState.isWifiEnabled();
    }

    public boolean startScan() {
        return wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiState.getScanResults();
    }

    public WifiInfo getWifiInfo(Context context, String ssid, boolean partial) {
        return wifiState.getConnectionInfoFor(context, ssid, partial);
    }

    public WifiInfo queryWifiInfo(Context context, String ssid, boolean partial) {
        return wifiState.getConnectionInfoFor(context, ssid, partial);
    }

    public Network getWifiNetwork(Context context) {
        return wifiState.getCurrentNetwork(context);
    }

    public String getGatewayAddress() {
        return wifiState.getGatewayIp();
    }

    public void applySecurity(String securityType) {
        this.securityType = securityType;
    }

    public String getCurrentSsid() {
        return wifiState.getCurrentSsid();
    }

    public String getSsid() {
        return wifiState.getCurrentSsid();
    }

    /**
     * 系统返回的原始SSID（带引号）
     */
    public String getConnectedSsid() {
        // Unlike getCurrentSsid, returns the name as the system reports it, without stripping;
        // null when there is no connection info.
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }

    public WifiConfiguration getConfiguration(String ssid) {
        // A null ssid returns null without asking WifiState.
        return ssid == null ? null : wifiState.findConfigBySsid(ssid);
    }

    public boolean removeNetwork(int networkId) {
        return wifiManager.removeNetwork(networkId);
    }

    /**
     * 按门禁配置的加密方式添加并连接指定热点
     */
    public boolean addNetwork(AccessConfig config, String ssid, String bssid) {
        WifiConfiguration wifiConfig = new WifiConfiguration();
        // WifiConfiguration expects the SSID in quotes, hence quoteSsid; setting the BSSID ties
        // the configuration to one access point.
        wifiConfig.SSID = WifiConnector.quoteSsid(ssid);
        wifiConfig.BSSID = bssid;
        WifiConnector.securityHelper.configureSecurity(wifiConfig,
                securityType != null ? securityType : config.getSecurityType(), null);
        int networkId = wifiManager.addNetwork(wifiConfig);
        // addNetwork returns -1 when the system rejects the configuration, and then no enable is
        // attempted.
        if (networkId == -1) {
            return false;
        }
        // Passing true asks the system to connect to this network and turn off the others; the
        // result only says the request was accepted.
        return wifiManager.enableNetwork(networkId, true);
    }

    public boolean retryConnect() {
        return wifiManager.reconnect();
    }

    public boolean disconnect() {
        return wifiManager.disconnect();
    }

    /**
     * 恢复开门前的WiFi连接
     */
    public void release() {
        wifiState.restoreConnection();
    }
}
