/*
 * Event with no payload, built from cmd, serial and result without a uid.
 */
package com.zenlavex.homemate.event;

public class SetSubDeviceTypeEvent extends BaseEvent {

    public SetSubDeviceTypeEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
