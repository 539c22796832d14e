/*
 * Serializable holder for one room: code, name, telephone and building strings, each null until
 * set and read or assigned through plain accessors with no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private String roomCode;
    private String roomName;
    /**
     * Stored as a String, so leading zeros and symbols such as + stay as given.
     */
    private String telephone;
    private String building;

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }
}
