/*
 * Carries only cmd, serial and result for an email code check reply.
 */
package com.zenlavex.homemate.event;

public class CheckEmailCodeEvent extends BaseEvent {

    public CheckEmailCodeEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
