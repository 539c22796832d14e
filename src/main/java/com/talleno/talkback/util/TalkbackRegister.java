/*
 * Static accessors over one private SharedPreferences file named talkback_register, opened through
 * the application context, so every caller shares the same values whatever Context it passes. All
 * values, numbers included, are stored as strings under fixed keys; writes use apply and reads
 * fall back to per-key defaults, some taken from AppConfig or ZoneInfoStore. Host lookups prefer
 * the saved server ip and port over the saved host.
 */
package com.talleno.talkback.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.torsano.config.AppConfig;
import com.torsano.router.prefs.ZoneInfoStore;

/**
 * 对讲注册信息：手机号、对讲服务器地址、协议、注册时长、呼叫 id 等，存于 SharedPreferences
 */
public class TalkbackRegister {
    private static final String PREFS = "talkback_register";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    private static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a put sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getPhoneNum(Context context) {
        return get(context, "phone_num", "");
    }

    public static void setPhoneNum(Context context, String phoneNum) {
        put(context, "phone_num", phoneNum);
    }

    public static void setVoipHost(Context context, String host) {
        put(context, "voip_host", host);
    }

    public static void setVoipServerIp(Context context, String ip) {
        put(context, "voip_server_ip", ip);
    }

    public static void setVoipServerPort(Context context, String port) {
        put(context, "voip_server_port", port);
    }

    /**
     * 对讲服务器 ip:port，未取到端口时只有 ip，都没有时用 voipHost
     */
    public static String getLinphoneHost(Context context) {
        // Trace: ip A with port 5060 gives A:5060, ip A without port gives A, and no ip returns
        // voip_host even when a port is saved; empty strings count as missing.
        String ip = get(context, "voip_server_ip", "");
        if (TextUtils.isEmpty(ip)) {
            return get(context, "voip_host", "");
        }
        String port = get(context, "voip_server_port", "");
        return TextUtils.isEmpty(port) ? ip : ip + ":" + port;
    }

    public static String getSipServerAddress(Context context) {
        // Same value as getLinphoneHost.
        return getLinphoneHost(context);
    }

    /**
     * 对讲服务器 ip，对讲库还没取到小区配置时 (如访客呼叫) 用应用的默认对讲域名
     */
    public static String getPhoneIpDomain(Context context) {
        // The default applies only when the key was never written; a saved empty ip comes back
        // empty, unlike in getLinphoneHost.
        return get(context, "voip_server_ip", AppConfig.getDefaultDomain());
    }

    public static String getSecondaryDomain(Context context) {
        return get(context, "secondary_domain", "");
    }

    /**
     * 取对讲配置的业务主机，没有另存时用应用的服务器地址
     */
    public static String getBusinessHost(Context context) {
        return get(context, "business_host", AppConfig.getBaseUrl());
    }

    /**
     * 对讲所在的小区，没有另存时用用户当前的小区
     */
    public static String getUnitId(Context context) {
        // ZoneInfoStore is read on every call, even when unit_id is saved; a null unit id becomes
        // an empty default.
        String unitId = ZoneInfoStore.getUnitId();
        return get(context, "unit_id", unitId == null ? "" : unitId);
    }

    /**
     * "0" 为 TCP，其他为 UDP
     */
    public static void setProtocol(Context context, String protocol) {
        put(context, "protocol", protocol);
    }

    public static String getTransport(Context context) {
        // Default 1 means UDP under the rule on setProtocol, since only 0 selects TCP.
        return get(context, "protocol", "1");
    }

    public static void setRegistTime(Context context, String registTime) {
        put(context, "regist_time", registTime);
    }

    public static String getRegistTime(Context context) {
        // Default 120 when unset; callers must parse the string themselves.
        return get(context, "regist_time", "120");
    }

    public static void setCallMode(Context context, String mode) {
        put(context, "call_mode", mode);
    }

    public static void saveCallId(Context context, String callId) {
        put(context, "call_id", callId);
    }

    public static String getCallId(Context context) {
        return get(context, "call_id", "");
    }

    public static void saveIsCall(Context context, String isCall) {
        put(context, "is_call", isCall);
    }

    public static void saveClientName(Context context, String name) {
        put(context, "client_name", name);
    }

    public static void saveDeviceId(Context context, String deviceId) {
        put(context, "device_id", deviceId);
    }

    /**
     * 七牛图片域名
     */
    public static void saveDomain(Context context, String domain) {
        put(context, "image_domain", domain);
    }

    public static String getImageHost(Context context) {
        return get(context, "image_domain", "");
    }

    public static String getImagePath(Context context) {
        return get(context, "image_path", "");
    }

    public static String getMacAddress(Context context) {
        // The first call reads the MAC from WifiManager, falling back to the fixed string when
        // none is available, and saves the result, so later calls return the saved value, fallback
        // included, without asking WifiManager again.
        String mac = get(context, "mac", "");
        if (TextUtils.isEmpty(mac)) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            mac = info == null || info.getMacAddress() == null ? "02:00:00:00:00:00" : info.getMacAddress();
            put(context, "mac", mac);
        }
        return mac;
    }
}
