/*
 * Event with no payload, built from cmd, serial and result only; no uid is passed to BaseEvent.
 */
package com.zenlavex.homemate.event;

public class ModifyTimerEvent extends BaseEvent {

    public ModifyTimerEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
