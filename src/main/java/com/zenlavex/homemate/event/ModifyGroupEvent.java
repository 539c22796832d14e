/*
 * Carries a group modification reply for a uid, passed as the first parameter.
 */
package com.zenlavex.homemate.event;

public class ModifyGroupEvent extends BaseEvent {

    public ModifyGroupEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
