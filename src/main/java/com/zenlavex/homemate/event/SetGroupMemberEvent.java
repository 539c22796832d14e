/*
 * Event with no payload. It takes uid first and passes cmd, serial, uid and result to BaseEvent.
 */
package com.zenlavex.homemate.event;

public class SetGroupMemberEvent extends BaseEvent {

    public SetGroupMemberEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
