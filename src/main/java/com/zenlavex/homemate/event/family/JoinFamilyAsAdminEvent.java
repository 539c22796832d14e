/*
 * Distinct event type built from a BaseEvent; it adds no fields.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class JoinFamilyAsAdminEvent extends BaseEvent {

    public JoinFamilyAsAdminEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }
}
