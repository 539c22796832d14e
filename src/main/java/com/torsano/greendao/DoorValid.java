/*
 * Holds one row of the DOOR_VALID table: an optional door number and valid_time plus the uid
 * string that DoorValidDao uses as primary key; boxed fields let a NULL column read back as null.
 */
package com.torsano.greendao;

import java.io.Serializable;

public class DoorValid implements Serializable {

    private Integer door;
    private Long valid_time;
    private String uid;


    public DoorValid() {

    }

    public DoorValid(String uid) {
        this.uid = uid;
    }

    public DoorValid(Integer door, Long valid_time, String uid) {
        this.door = door;
        this.valid_time = valid_time;
        this.uid = uid;
    }

    public Integer getDoor() {
        return door;
    }

    public void setDoor(Integer door) {
        this.door = door;
    }

    public Long getValid_time() {
        return valid_time;
    }

    public void setValid_time(Long valid_time) {
        this.valid_time = valid_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
