/*
 * Carries only cmd, serial and result for an SMS code request reply.
 */
package com.zenlavex.homemate.event;

public class GetSmsCodeEvent extends BaseEvent {

    public GetSmsCodeEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
