/*
 * Carries only cmd, serial, uid and result for a controller protect reply.
 */
package com.zenlavex.homemate.event;

public class ControllerProtectEvent extends BaseEvent {

    public ControllerProtectEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
