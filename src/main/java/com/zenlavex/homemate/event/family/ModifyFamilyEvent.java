/*
 * Event built from a BaseEvent that also carries a Family object, set once in the constructor and
 * read back through getFamily.
 */
package com.zenlavex.homemate.event.family;

import com.zenlavex.homemate.bo.Family;

import com.zenlavex.homemate.event.BaseEvent;

public class ModifyFamilyEvent extends BaseEvent {
    private Family family;

    public ModifyFamilyEvent(BaseEvent baseEvent, Family family) {
        super(baseEvent);
        this.family = family;
    }

    public Family getFamily() {
        return family;
    }
}
