package com.zaltaro.config.request;

import com.zaltaro.config.DeviceConfigManager;

/**
 * Sends config requests for one device.
 */
public class ConfigRequestFactory {
    private final String deviceID;

    private ConfigRequestFactory(String deviceID) {
        this.deviceID = deviceID;
    }

    public static ConfigRequestFactory create(String deviceID) {
        return new ConfigRequestFactory(deviceID);
    }

    public void send(PendingRequest request) {
        DeviceConfigManager.getInstance().requestConfig(deviceID, request.getCallback(), request.getCommand());
    }

    /** A per-channel config name: "Name.[channel]", or the name itself for channel -1. */
    public static String getChannelConfigName(String configName, int channel) {
        return channel < 0 ? configName : configName + ".[" + channel + "]";
    }
}
