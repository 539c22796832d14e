/*
 * Serializable request carrying an xid, a plate string, and int lock and park values, set through
 * plain setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class LockSpace implements Serializable {
    private String xid;
    private String plate;
    /**
     * lock and park are primitive ints, so an omitted value arrives as 0. This class gives 0 no
     * special meaning.
     */
    private int lock;
    private int park;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }
}
