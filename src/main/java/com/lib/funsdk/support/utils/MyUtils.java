package com.lib.funsdk.support.utils;

/**
 * Small conversions used while configuring devices.
 */
public class MyUtils {
    /** An IPv4 address as the platform's little-endian int, in dotted form. */
    public static String formatIpAddress(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** 0 for an open network, 1 for WEP, 2 for WPA, 3 for WPA2, from a scan result's capabilities. */
    public static int getEncrypPasswordType(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.contains("WPA2")) {
            return 3;
        }
        if (capabilities.contains("WPA")) {
            return 2;
        }
        if (capabilities.contains("WEP")) {
            return 1;
        }
        return 0;
    }

    public static int getIntFromHex(String hex) {
        if (hex == null) {
            return 0;
        }
        String s = hex.startsWith("0x") || hex.startsWith("0X") ? hex.substring(2) : hex;
        try {
            return (int) Long.parseLong(s, 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
