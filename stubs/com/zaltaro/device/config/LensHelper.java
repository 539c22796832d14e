// Stand-in for the XM device SDK's multi-lens config (com.zaltaro.device.config, not served; it sends zoom commands to a two-lens camera): keeps the last zoom it is asked for, sends nothing.
package com.zaltaro.device.config;

public class LensHelper {
    public interface DeviceCallback {
        String getDevId();
    }

    private final DeviceCallback callback;
    private int sensor = -1;

    private LensHelper(DeviceCallback callback) {
        this.callback = callback;
    }

    public static LensHelper create(DeviceCallback callback) {
        return new LensHelper(callback);
    }

    public void applyZoom(String devId, int sensor, int channel) {
        applyZoom(devId, sensor, channel, true);
    }

    public void applyZoom(String devId, int sensor, int channel, boolean compensate) {
        this.sensor = sensor;
    }
}
