/*
 * Serializable request carrying an xid, a plate, and int gate and park numbers. It has the same
 * shape as LockSpace, with gate in place of lock.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ManualopenGate implements Serializable {
    private String xid;
    private String plate;
    /**
     * Primitive ints default to 0 when a caller never sets them, and no validation happens here.
     */
    private int gate;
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

    public int getGate() {
        return gate;
    }

    public void setGate(int gate) {
        this.gate = gate;
    }

    public int getPark() {
        return park;
    }

    public void setPark(int park) {
        this.park = park;
    }
}
