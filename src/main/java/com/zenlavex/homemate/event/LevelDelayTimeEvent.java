/*
 * Carries only cmd, serial, uid and result for a level delay time reply.
 */
package com.zenlavex.homemate.event;

public class LevelDelayTimeEvent extends BaseEvent {

    public LevelDelayTimeEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
