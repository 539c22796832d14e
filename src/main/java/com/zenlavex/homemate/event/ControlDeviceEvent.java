/*
 * Carries a device control reply for a uid, which is the first constructor parameter.
 */
package com.zenlavex.homemate.event;

public class ControlDeviceEvent extends BaseEvent {

    public ControlDeviceEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
