/*
 * Wraps a device's SDK list record and the network settings a search returned. The record's MAC
 * field also holds the serial number, which getDevSn returns and the cache uses as the device key.
 */
package com.zaltaro.cache;

import com.basic.G;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;

/**
 * A device the cache knows: its list entry and the network settings a search found.
 */
public class DeviceInfo {
    /**
     * Starts as an empty record, so getDevSn can be called before any settings are set.
     */
    private SDBDeviceInfo sdbDeviceInfo = new SDBDeviceInfo();
    private SDK_CONFIG_NET_COMMON_V2 netCommon;
    private int onlineState;

    public SDBDeviceInfo getSdbDeviceInfo() {
        return sdbDeviceInfo;
    }

    public void setSdbDeviceInfo(SDBDeviceInfo sdbDeviceInfo) {
        this.sdbDeviceInfo = sdbDeviceInfo;
    }

    public void setNetCommon(SDK_CONFIG_NET_COMMON_V2 netCommon) {
        this.netCommon = netCommon;
        // Copies the serial number into the record's MAC field so that getDevSn follows it.
        // netCommon must not be null here.
        G.SetValue(sdbDeviceInfo.st_0_Devmac, G.ToString(netCommon.serialNo));
    }

    public String getDevSn() {
        return G.ToString(sdbDeviceInfo.st_0_Devmac);
    }

    public String getDevName() {
        // Falls back to the serial number until network settings arrive.
        return netCommon == null ? getDevSn() : G.ToString(netCommon.hostName);
    }

    /** 0 unknown, 1 online, 2 offline. */
    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }
}
