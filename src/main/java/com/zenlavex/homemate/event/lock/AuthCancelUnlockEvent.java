/*
 * Event type carrying only cmd, serial, uid and result passed to BaseEvent.
 */
package com.zenlavex.homemate.event.lock;

import com.zenlavex.homemate.event.BaseEvent;

public class AuthCancelUnlockEvent extends BaseEvent {

    public AuthCancelUnlockEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
