/*
 * Carries only cmd, serial and result for an email code request reply.
 */
package com.zenlavex.homemate.event;

public class GetEmailCodeEvent extends BaseEvent {

    public GetEmailCodeEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
