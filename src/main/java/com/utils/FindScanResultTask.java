/*
 * Looks up a Wi-Fi scan result by SSID and reports it to a listener on whatever thread runs this
 * task. run reads the latest scan list from manager.wifiManager and stores its size in
 * manager.scanResultCount. It then walks the list, comparing each trimmed SSID, with surrounding
 * quotes removed, against ssid through StringUtils.contrast. A match outside 4900–5900 MHz is
 * reported at once. A match inside that band is only remembered, so a 5 GHz result is reported
 * only when no other match exists, and null when nothing matches.
 */
package com.utils;

import android.net.wifi.ScanResult;

import com.lib.funsdk.support.utils.StringUtils;

import java.util.Iterator;
import java.util.List;

class FindScanResultTask implements Runnable {
    final XMWifiManager manager;
    final String ssid;
    final XMWifiManager.OnCurScanResultListener listener;

    FindScanResultTask(XMWifiManager manager, String ssid, XMWifiManager.OnCurScanResultListener listener) {
        this.manager = manager;
        this.ssid = ssid;
        this.listener = listener;
    }

    @Override
    public void run() {
        ScanResult fiveGResult = null;
        ScanResult scanResult;

        List<ScanResult> mWifiList = manager.wifiManager.getScanResults();
        if (mWifiList != null) {
            // When the scan list is null, scanResultCount keeps its previous value.
            manager.scanResultCount = mWifiList.size();
        }
        // Leaving this labelled block with break skips the fallback assignment at its end, so
        // scanResult keeps the non-5 GHz match.
        search:
        {
            if (mWifiList != null && this.ssid != null ) {
                Iterator<ScanResult> iterator = mWifiList.iterator();
                while (iterator.hasNext()) {
                    scanResult = iterator.next();
                    String scanSsid = scanResult.SSID.trim();
                    // Removes one pair of enclosing quotes, so both "\"Home\"" and "Home" compare
                    // as Home.
                    if (scanSsid.startsWith("\"") && scanSsid.endsWith("\"")) {
                        scanSsid = scanSsid.substring(1, scanSsid.length() - 1);
                    }
                    System.out.println("scanResult:" + scanSsid + scanResult.frequency);
                    if (StringUtils.contrast(scanSsid, ssid)) {
                        int nFrequency = scanResult.frequency;
                        // Both bounds are strict: 5180 MHz counts as 5 GHz and 2437 MHz does not.
                        // When several 5 GHz results match, the last one seen is kept.
                        if(nFrequency > 4900 && nFrequency < 5900) {
                            //5G热点先记下，继续查找
                            fiveGResult = scanResult;
                            continue;
                        }
                        //找到非5G的同名热点，结束循环
                        break search;
                    }
                }
            }
            // Reached when no non-5 GHz match broke out, which includes a null list or a null
            // ssid; the result is then the last 5 GHz match or null.
            scanResult = fiveGResult;
        }

        // With no listener the result is dropped, but scanResultCount has still been updated.
        if (listener != null) {
            listener.onResult(scanResult);
        }
    }
}
