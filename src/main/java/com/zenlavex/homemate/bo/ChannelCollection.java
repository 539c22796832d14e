/*
 * Marks a channel as a favourite for a device, holding a row id, the device id and the channel id
 * plus BaseBo's shared columns. Nothing here enforces that a device and channel pair appears only
 * once.
 */
package com.zenlavex.homemate.bo;

/**
 * 收藏的频道
 */
public class ChannelCollection extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String channelCollectionId;
    private String deviceId;
    private String channelId;

    public String getChannelCollectionId() {
        return channelCollectionId;
    }

    public void setChannelCollectionId(String channelCollectionId) {
        this.channelCollectionId = channelCollectionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
