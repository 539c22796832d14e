/*
 * Pairs an integer show value with a room code string; show defaults to 0, and this class gives
 * its values no meaning.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PropertyInfoNotify implements Serializable {
    private int show;
    private String roomCode;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }
}
