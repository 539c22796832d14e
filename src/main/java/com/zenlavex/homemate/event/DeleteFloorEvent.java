/*
 * Carries the reply to deleting a floor, keeping that floor's id beside cmd, serial and result.
 */
package com.zenlavex.homemate.event;

public class DeleteFloorEvent extends BaseEvent {
    private String floorId;

    public DeleteFloorEvent(int cmd, long serial, int result, String floorId) {
        super(cmd, serial, result);
        this.floorId = floorId;
    }

    public String getFloorId() {
        return floorId;
    }
}
