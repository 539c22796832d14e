/*
 * Event with no payload, built from cmd, serial and result only.
 */
package com.zenlavex.homemate.event;

public class ResetEvent extends BaseEvent {

    public ResetEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
