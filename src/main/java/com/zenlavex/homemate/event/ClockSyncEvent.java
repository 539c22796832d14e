/*
 * Clock sync reply with only cmd, serial, uid and result. Its parameters give result before uid,
 * the reverse of BaseEvent.
 */
package com.zenlavex.homemate.event;

public class ClockSyncEvent extends BaseEvent {

    public ClockSyncEvent(int cmd, long serial, int result, String uid) {
        super(cmd, serial, uid, result);
    }
}
