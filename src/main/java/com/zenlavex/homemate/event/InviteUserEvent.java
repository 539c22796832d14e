/*
 * Carries only cmd, serial and result for a user invitation reply.
 */
package com.zenlavex.homemate.event;

public class InviteUserEvent extends BaseEvent {

    public InviteUserEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
