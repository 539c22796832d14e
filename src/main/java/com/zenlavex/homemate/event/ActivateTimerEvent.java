/*
 * Carries only the cmd, serial and result of a timer activation reply.
 */
package com.zenlavex.homemate.event;

public class ActivateTimerEvent extends BaseEvent {

    public ActivateTimerEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
