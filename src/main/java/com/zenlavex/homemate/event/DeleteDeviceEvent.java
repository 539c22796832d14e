/*
 * Carries a device deletion reply for a uid, which is the first constructor parameter.
 */
package com.zenlavex.homemate.event;

public class DeleteDeviceEvent extends BaseEvent {

    public DeleteDeviceEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
