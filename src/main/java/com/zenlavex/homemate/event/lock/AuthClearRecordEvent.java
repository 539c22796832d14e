/*
 * Event type carrying only cmd, serial, uid and result passed to BaseEvent.
 */
package com.zenlavex.homemate.event.lock;

import com.zenlavex.homemate.event.BaseEvent;

public class AuthClearRecordEvent extends BaseEvent {

    public AuthClearRecordEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
