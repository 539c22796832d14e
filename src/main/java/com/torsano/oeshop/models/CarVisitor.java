/*
 * Holds a visitor's plate, an int state and the visit date as text, each behind a getter and
 * setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CarVisitor implements Serializable {
    /**
     * state defaults to 0, and its codes are not defined here.
     */
    private int state;
    private String plate;
    /**
     * The date is kept as an unparsed String.
     */
    private String visitorDateString;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVisitorDateString() {
        return visitorDateString;
    }

    public void setVisitorDateString(String visitorDateString) {
        this.visitorDateString = visitorDateString;
    }
}
