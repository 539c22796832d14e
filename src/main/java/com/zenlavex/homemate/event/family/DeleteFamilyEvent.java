/*
 * Adds nothing to the BaseEvent it is built from through super(baseEvent).
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.event.BaseEvent;

public class DeleteFamilyEvent extends BaseEvent {

    public DeleteFamilyEvent(BaseEvent baseEvent) {
        super(baseEvent);
    }
}
