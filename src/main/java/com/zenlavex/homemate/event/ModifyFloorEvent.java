/*
 * Carries the reply to modifying a floor, pairing the updated Floor with the inherited cmd, serial
 * and result.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.Floor;

public class ModifyFloorEvent extends BaseEvent {
    private Floor floor;

    public ModifyFloorEvent(int cmd, long serial, int result, Floor floor) {
        super(cmd, serial, result);
        this.floor = floor;
    }

    public Floor getFloor() {
        return floor;
    }
}
