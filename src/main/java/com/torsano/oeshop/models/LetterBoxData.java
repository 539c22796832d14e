package com.torsano.oeshop.models;

import java.io.Serializable;

public class LetterBoxData implements Serializable {
    private String rooms;

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }
}
