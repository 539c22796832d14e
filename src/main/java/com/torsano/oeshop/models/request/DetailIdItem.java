/*
 * Pairs a room code with a unit id, both strings, in public fields that can be used directly or
 * through the getters and setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class DetailIdItem implements Serializable {
    public String roomCode;
    public String unitId;

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
