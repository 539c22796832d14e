/*
 * Carries the reply to adding a camera: the Device and its CameraInfo, on top of cmd, serial and
 * result. Each is stored exactly as passed, null included.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.CameraInfo;
import com.zenlavex.homemate.bo.Device;

public class AddCameraEvent extends BaseEvent {
    private Device device;
    private CameraInfo cameraInfo;

    public AddCameraEvent(int cmd, long serial, int result, Device device, CameraInfo cameraInfo) {
        super(cmd, serial, result);
        this.device = device;
        this.cameraInfo = cameraInfo;
    }

    public Device getDevice() {
        return device;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }
}
