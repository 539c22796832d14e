/*
 * Carries only cmd, serial and result for a countdown deletion reply.
 */
package com.zenlavex.homemate.event;

public class DeleteCountdownEvent extends BaseEvent {

    public DeleteCountdownEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
