/*
 * Keeps Wi-Fi passwords by SSID, in memory only, in one lazily created instance for the whole
 * process.
 */
package com.lib.funsdk.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Wi-Fi passwords entered while configuring devices, kept by SSID.
 */
public class FunWifiPassword {
    private static FunWifiPassword instance;
    private final Map<String, String> passwords = new HashMap<>();

    public static synchronized FunWifiPassword getInstance() {
        if (instance == null) {
            instance = new FunWifiPassword();
        }
        return instance;
    }

    public void saveWifiPassword(String ssid, String password) {
        // Saving again for the same SSID replaces the earlier password. getPassword returns null
        // for an SSID that was never saved.
        passwords.put(ssid, password);
    }

    public String getPassword(String ssid) {
        return passwords.get(ssid);
    }
}
