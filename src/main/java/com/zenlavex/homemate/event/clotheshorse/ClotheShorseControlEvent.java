/*
 * Carries uid, cmd, serial and result with an optional deviceId. The four-argument constructor
 * leaves deviceId null, so results of getDeviceId must be null-checked.
 */
package com.zenlavex.homemate.event.clotheshorse;

import com.zenlavex.homemate.event.BaseEvent;

public class ClotheShorseControlEvent extends BaseEvent {
    private String deviceId;

    public ClotheShorseControlEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }

    public ClotheShorseControlEvent(String uid, int cmd, long serial, int result, String deviceId) {
        super(cmd, serial, uid, result);
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
