// Stand-in for the XM device SDK's network-state lookup (com.device.sdk, not served): no device state is known, so every device reports 0 (unknown).
package com.device.sdk;

public class NetStateProvider {
    private static NetStateProvider instance;

    public static synchronized NetStateProvider getInstance() {
        if (instance == null) {
            instance = new NetStateProvider();
        }
        return instance;
    }

    public int getNetState(String devSn) {
        return 0;
    }
}
