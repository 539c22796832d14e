/*
 * Carries only cmd, serial, uid and result for a controller sort reply.
 */
package com.zenlavex.homemate.event;

public class ControllerSortEvent extends BaseEvent {

    public ControllerSortEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
