/*
 * Carries only cmd, serial, uid and result, with no payload of its own.
 */
package com.zenlavex.homemate.event;

public class ClearArmEvent extends BaseEvent {

    public ClearArmEvent(int cmd, long serial, String uid, int result) {
        super(cmd, serial, uid, result);
    }
}
