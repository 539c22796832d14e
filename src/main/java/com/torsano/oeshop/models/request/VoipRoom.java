/*
 * Serializable holder for a single room string, null until setRoom is called.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class VoipRoom implements Serializable {
    private String room;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
