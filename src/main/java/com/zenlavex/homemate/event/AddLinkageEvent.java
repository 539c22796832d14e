package com.zenlavex.homemate.event;

public class AddLinkageEvent extends BaseEvent {

    public AddLinkageEvent(int cmd, long serial, int result, String uid) {
        super(cmd, serial, uid, result);
    }
}
