/*
 * Carries the reply to a controller power query for a uid, holding an untyped list of power
 * entries.
 */
package com.zenlavex.homemate.event;

import java.util.List;

public class ControllerQueryPowerEvent extends BaseEvent {
    private List powers;

    public ControllerQueryPowerEvent(int cmd, long serial, String uid, int result, List powers) {
        super(cmd, serial, uid, result);
        this.powers = powers;
    }

    public List getPowers() {
        return powers;
    }
}
