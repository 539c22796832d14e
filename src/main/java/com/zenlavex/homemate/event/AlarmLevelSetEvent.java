/*
 * Carries only cmd, serial, uid and result for an alarm-level setting reply.
 */
package com.zenlavex.homemate.event;

public class AlarmLevelSetEvent extends BaseEvent {

    public AlarmLevelSetEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
