/*
 * Carries a logout reply for a uid, which comes first among the constructor parameters.
 */
package com.zenlavex.homemate.event;

public class LogoutEvent extends BaseEvent {

    public LogoutEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
