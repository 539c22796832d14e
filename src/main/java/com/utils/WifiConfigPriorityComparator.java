/*
 * Sorts saved Wi-Fi configurations by their priority field in ascending order, lowest first,
 * through a raw Comparator.
 */
package com.utils;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

class WifiConfigPriorityComparator implements Comparator {
    final XMWifiManager manager;
    WifiConfigPriorityComparator(XMWifiManager manager) {
        this.manager = manager;
    }
    public int comparePriority(WifiConfiguration left, WifiConfiguration right) {
        // The difference carries the sign: priorities 2 and 7 give -5, so 2 sorts first.
        return left.priority - right.priority;

    }
    @Override
    public int compare(Object arg0, Object arg1){
        return comparePriority((WifiConfiguration) arg0,
                (WifiConfiguration) arg1);
    }
}
