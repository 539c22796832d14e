/*
 * Carries a device unbind reply for a uid, given as the first parameter.
 */
package com.zenlavex.homemate.event;

public class DeviceUnbindEvent extends BaseEvent {

    public DeviceUnbindEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
