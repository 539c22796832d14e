/*
 * Carries only cmd, serial, uid and result for a controller on/off reply.
 */
package com.zenlavex.homemate.event;

public class ControllerOnOffEvent extends BaseEvent {

    public ControllerOnOffEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
