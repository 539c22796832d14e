/*
 * Event with no payload of its own. The constructor takes uid first and passes cmd, serial, uid
 * and result to BaseEvent.
 */
package com.zenlavex.homemate.event;

public class ModifySceneEvent extends BaseEvent {

    public ModifySceneEvent(String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
    }
}
