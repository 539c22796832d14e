/*
 * Selects approval records by town, unit and room, plus an xid, with start and size ints for
 * paging.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetApproval implements Serializable {
    private String town;
    private String unit;
    private String room;
    private String xid;
    /**
     * start and size are ints, so an unset request carries 0 for both; nothing here keeps start
     * non-negative or size positive.
     */
    private int start;
    private int size;

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
