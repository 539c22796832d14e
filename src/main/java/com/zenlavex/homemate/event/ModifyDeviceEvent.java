/*
 * Carries the reply to modifying a device for a uid, keeping the id of the device concerned.
 */
package com.zenlavex.homemate.event;

public class ModifyDeviceEvent extends BaseEvent {
    private String deviceId;

    public ModifyDeviceEvent(int cmd, long serial, int result, String uid, String deviceId) {
        super(cmd, serial, uid, result);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
