/*
 * Serializable wrapper that carries a list of greendao LetterBox entities under the name rooms;
 * the list reference is stored and returned as given.
 */
package com.torsano.oeshop.models;

import com.torsano.greendao.LetterBox;
import java.io.Serializable;
import java.util.List;

public class LetterBoxData implements Serializable {
    private List<LetterBox> rooms;

    public List<LetterBox> getRooms() {
        return rooms;
    }

    public void setRooms(List<LetterBox> rooms) {
        this.rooms = rooms;
    }
}
