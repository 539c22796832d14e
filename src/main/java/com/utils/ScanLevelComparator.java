package com.utils;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class ScanLevelComparator implements Comparator {
    final XMWiFiConnectManager manager;

    ScanLevelComparator(XMWiFiConnectManager manager) {
        this.manager = manager;
    }

    /**
     * Levels are compared as decimal strings, so -5 orders before -50.
     */
    public int compareLevel(ScanResult left, ScanResult right) {
        //信号比较
        return ("" + left.level).compareTo("" + right.level);
    }

    @Override
    public int compare(Object arg0, Object arg1){
        return compareLevel((ScanResult) arg0,
                (ScanResult) arg1);
    }
}
