package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class QueryAdminFamilyEvent extends BaseEvent {
    private BaseEvent arg0;

    public QueryAdminFamilyEvent(BaseEvent arg0) {
        this.arg0 = arg0;
    }

    public BaseEvent getArg0() {
        return arg0;
    }
}
