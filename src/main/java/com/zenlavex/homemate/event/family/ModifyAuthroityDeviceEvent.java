/*
 * Event type holding only the command, serial and result given to BaseEvent.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class ModifyAuthroityDeviceEvent extends BaseEvent {

    public ModifyAuthroityDeviceEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
