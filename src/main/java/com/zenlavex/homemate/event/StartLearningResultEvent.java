/*
 * Carries a DeviceIr with uid, cmd, serial and result. Its constructor order cmd, uid, serial
 * differs from the other uid-taking events, so callers must match it.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.DeviceIr;

public class StartLearningResultEvent extends BaseEvent {
    private DeviceIr deviceIr;

    public StartLearningResultEvent(int cmd, String uid, long serial, int result, DeviceIr deviceIr) {
        super(cmd, serial, uid, result);
        this.deviceIr = deviceIr;
    }

    public DeviceIr getDeviceIr() {
        return deviceIr;
    }
}
