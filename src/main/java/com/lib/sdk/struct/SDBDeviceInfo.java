package com.lib.sdk.struct;

/**
 * A device as the SDK's device list holds it: its MAC (its id) and its channels.
 */
public class SDBDeviceInfo {
    public byte[] st_0_Devmac = new byte[64];
    private SDK_ChannelNameConfigAll channel;

    public SDK_ChannelNameConfigAll getChannel() {
        return channel;
    }

    public void setChannel(SDK_ChannelNameConfigAll channel) {
        this.channel = channel;
    }
}
