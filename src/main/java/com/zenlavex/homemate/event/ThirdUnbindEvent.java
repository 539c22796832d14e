/*
 * Event with no payload, built from cmd, serial and result only.
 */
package com.zenlavex.homemate.event;

public class ThirdUnbindEvent extends BaseEvent {

    public ThirdUnbindEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
