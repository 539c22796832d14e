package com.lib.sdk.struct;

/**
 * A device's network settings as a LAN search reports them: its name, serial number and MAC.
 */
public class SDK_CONFIG_NET_COMMON_V2 {
    public byte[] hostName = new byte[64];
    public byte[] serialNo = new byte[64];
    public byte[] mac = new byte[32];
}
