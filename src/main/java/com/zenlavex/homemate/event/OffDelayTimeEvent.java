/*
 * Event with no payload; its constructor order cmd, serial, uid, result is the same order passed
 * to BaseEvent.
 */
package com.zenlavex.homemate.event;

public class OffDelayTimeEvent extends BaseEvent {

    public OffDelayTimeEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
