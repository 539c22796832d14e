/*
 * Carries a home name change reply for a uid, passed as the first parameter.
 */
package com.zenlavex.homemate.event;

public class ModifyHomeNameEvent extends BaseEvent {

    public ModifyHomeNameEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
