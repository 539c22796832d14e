/*
 * Serializable record for one plate, with int status and type codes, a chargename and a rate held
 * as text, and an end value.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyCarPlateInfo implements Serializable {
    private String plate;
    private int status;
    private int type;
    private String chargename;
    private String rate;
    /**
     * end is a boxed Long, so it can be null; unboxing getEnd into a long throws
     * NullPointerException when no value was set.
     */
    private Long end;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChargename() {
        return chargename;
    }

    public void setChargename(String chargename) {
        this.chargename = chargename;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
