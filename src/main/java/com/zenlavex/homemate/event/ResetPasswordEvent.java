/*
 * Event with no payload; only cmd, serial and result reach BaseEvent, with no uid.
 */
package com.zenlavex.homemate.event;

public class ResetPasswordEvent extends BaseEvent {

    public ResetPasswordEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
