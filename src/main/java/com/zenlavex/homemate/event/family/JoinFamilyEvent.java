/*
 * Separate event type built from a BaseEvent, adding no fields.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class JoinFamilyEvent extends BaseEvent {

    public JoinFamilyEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }
}
