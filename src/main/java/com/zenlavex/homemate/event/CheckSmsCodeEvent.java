/*
 * Carries only cmd, serial and result for an SMS code check reply.
 */
package com.zenlavex.homemate.event;

public class CheckSmsCodeEvent extends BaseEvent {

    public CheckSmsCodeEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
