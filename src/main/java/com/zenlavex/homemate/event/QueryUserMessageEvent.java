package com.zenlavex.homemate.event;

public class QueryUserMessageEvent extends BaseEvent {

    public QueryUserMessageEvent(int cmd, long serial, int result) {
        super(cmd, serial, result);
    }
}
