/*
 * Carries only cmd, serial, uid and result for an alarm mute setting reply.
 */
package com.zenlavex.homemate.event;

public class AlarmMuteSetEvent extends BaseEvent {

    public AlarmMuteSetEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
