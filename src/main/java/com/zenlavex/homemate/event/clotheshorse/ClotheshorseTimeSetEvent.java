/*
 * Event with no payload. It takes uid first and passes cmd, serial, uid and result to BaseEvent.
 */
package com.zenlavex.homemate.event.clotheshorse;

import com.zenlavex.homemate.event.BaseEvent;

public class ClotheshorseTimeSetEvent extends BaseEvent {

    public ClotheshorseTimeSetEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
