/*
 * Serializable holder for one rent bill: an int cartype and five strings for the dates, change and
 * plate. Dates stay as the strings given; nothing here parses them or checks that startdate comes
 * before enddate.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RentBillInfo implements Serializable {
    private int cartype;
    private String enddate;
    private String startdate;
    /**
     * change is held as a String, so any numeric use needs parsing by the caller.
     */
    private String change;
    private String depositdate;
    private String plate;

    public int getCartype() {
        return cartype;
    }

    public void setCartype(int cartype) {
        this.cartype = cartype;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getDepositdate() {
        return depositdate;
    }

    public void setDepositdate(String depositdate) {
        this.depositdate = depositdate;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
