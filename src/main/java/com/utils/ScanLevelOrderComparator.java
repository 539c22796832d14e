/*
 * Orders ScanResult objects through a raw Comparator so that higher signal levels, meaning
 * stronger networks, sort first.
 */
package com.utils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanLevelOrderComparator implements Comparator {
    final XMWiFiConnectManager manager;

    ScanLevelOrderComparator(XMWiFiConnectManager manager) {
        this.manager = manager;
    }

    public int compareLevel(ScanResult left, ScanResult right) {
        // Levels are compared numerically, strongest first, so -5 orders before -50.
        return left.level > right.level ? -1 : (left.level == right.level ? 0 : 1);
    }

    @Override
    public int compare(Object arg0, Object arg1){
        // Non-ScanResult arguments make the casts throw ClassCastException; equal levels return 0,
        // so neither result moves ahead of the other.
        return compareLevel((ScanResult) arg0,
                (ScanResult) arg1);
    }
}
