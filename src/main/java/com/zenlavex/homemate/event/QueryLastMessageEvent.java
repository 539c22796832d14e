package com.zenlavex.homemate.event;

public class QueryLastMessageEvent extends BaseEvent {

    public QueryLastMessageEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
