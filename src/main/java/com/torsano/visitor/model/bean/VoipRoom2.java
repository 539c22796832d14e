/*
 * Serializable holder for one room string, null until set and returned unchanged.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class VoipRoom2 implements Serializable {
    private String room;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
