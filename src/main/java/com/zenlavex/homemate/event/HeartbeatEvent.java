/*
 * Carries a heartbeat reply. Result comes before uid here and is swapped when passed to BaseEvent.
 */
package com.zenlavex.homemate.event;

public class HeartbeatEvent extends BaseEvent {

    public HeartbeatEvent(int cmd, long serial, int result, String uid) {
        super(cmd, serial, uid, result);
    }
}
