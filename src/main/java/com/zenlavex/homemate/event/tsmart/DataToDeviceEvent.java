/*
 * Event type carrying only cmd, serial, uid and result passed to BaseEvent.
 */
package com.zenlavex.homemate.event.tsmart;

import com.zenlavex.homemate.event.BaseEvent;

public class DataToDeviceEvent extends BaseEvent {

    public DataToDeviceEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
