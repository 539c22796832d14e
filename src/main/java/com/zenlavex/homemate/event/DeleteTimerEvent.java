/*
 * Carries only cmd, serial and result for a timer deletion reply.
 */
package com.zenlavex.homemate.event;

public class DeleteTimerEvent extends BaseEvent {

    public DeleteTimerEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
