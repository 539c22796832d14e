/*
 * Own event type constructed from a BaseEvent; it adds no fields of its own.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class JoinFamilyResponseEvent extends BaseEvent {

    public JoinFamilyResponseEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }
}
