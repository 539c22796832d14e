/*
 * Tags an event with the RemoteBindEventAction it concerns, plus uid, cmd, serial and result. The
 * action is not checked and may be null.
 */
package com.zenlavex.homemate.event.bindaction.remote;

import com.zenlavex.homemate.event.BaseEvent;

public class RemoteBindEvent extends BaseEvent {
    private RemoteBindEventAction action;

    public RemoteBindEvent(RemoteBindEventAction action, String uid, int cmd, long serial, int result) {
        super(cmd, serial, uid, result);
        this.action = action;
    }

    public RemoteBindEventAction getAction() {
        return action;
    }
}
