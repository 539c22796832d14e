/*
 * Converts Wi-Fi security between Android's WifiConfiguration or ScanResult and a numeric code
 * kept as a string: 0 none, 1 WEP, 2 PSK, 3 EAP. configureSecurity applies a code and password to
 * a WifiConfiguration. isOpenSecurity tests for code 0.
 */
package com.torsano.accesscontrol.cnew.helper;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

/**
 * Helper to configure a Wi-Fi AP with a security type and password.
 *
 */
public class WifiConfigHelper {

    /**
     * WPA_PSK is checked first. Without EAP or IEEE8021X key management, the network counts as WEP
     * only if wepKeys[0] is set, and as 0 otherwise.
     */
    private static int getSecurityType(WifiConfiguration wifiConfiguration) {
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        } else if (!wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) &&
                !wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return wifiConfiguration.wepKeys[0] != null ? 1 : 0;
        } else {
            return 3;
        }
    }

    /**
     * The capabilities string is tested for WEP, then PSK, then EAP, so a string containing both
     * WEP and PSK reads as 1.
     */
    private static int getSecurityType(ScanResult scanResult) {
        if (scanResult.capabilities.contains("WEP")) {
            return 1;
        } else if (scanResult.capabilities.contains("PSK")) {
            return 2;
        } else {
            return scanResult.capabilities.contains("EAP") ? 3 : 0;
        }
    }

    public String getSecurityTypeName(WifiConfiguration wifiConfiguration) {
        return String.valueOf(getSecurityType(wifiConfiguration));
    }

    public String getSecurityTypeName(ScanResult scanResult) {
        return String.valueOf(getSecurityType(scanResult));
    }

    public void configureSecurity(WifiConfiguration wifiConfiguration, String sec, String password) {
        // All five bitsets are cleared first, so no setting from an earlier security type
        // survives.
        wifiConfiguration.allowedAuthAlgorithms.clear();
        wifiConfiguration.allowedGroupCiphers.clear();
        wifiConfiguration.allowedKeyManagement.clear();
        wifiConfiguration.allowedPairwiseCiphers.clear();
        wifiConfiguration.allowedProtocols.clear();

        // A null code means 0. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        int securityType = sec == null ? 0 : Integer.valueOf(sec);
        int passwordLength = password == null ? 0 : password.length();

        switch (securityType) {
            case 0:
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case 1:
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (passwordLength != 0) {
                    // WEP-40, WEP-104, and 256-bit WEP (WEP-232?)
                    if ((passwordLength == 10 || passwordLength == 26 || passwordLength == 58) && password.matches("[0-9A-Fa-f]*")) {
                        wifiConfiguration.wepKeys[0] = password;
                    } else {
                        wifiConfiguration.wepKeys[0] = '"' + password + '"';
                    }
                }
                break;
            case 2:
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (passwordLength != 0) {
                    // Exactly 64 hex digits are stored as a raw PSK; anything else is quoted as a
                    // passphrase.
                    if (password.matches("[0-9A-Fa-f]{64}"))
                        wifiConfiguration.preSharedKey = password;
                    else
                        wifiConfiguration.preSharedKey = '"' + password + '"';
                }
                break;
            case 3:
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                break;
            default:
                // A code outside 0..3 is only logged and leaves every bitset empty.
                Log.e("Configuration", "Invalid security type: " + securityType);
                break;
        }

    }

    /**
     * Compares with the string "0", so null and "00" are not open.
     */
    public boolean isOpenSecurity(String sec) {
        return String.valueOf(0).equals(sec);
    }


}
