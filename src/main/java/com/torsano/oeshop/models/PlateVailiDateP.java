/*
 * Pairs a plate string with PlateValidDate values held in two separate fields, date and model.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PlateVailiDateP implements Serializable {
    private PlateValidDate date;
    private String plate;
    private PlateValidDate model;

    /**
     * Leaves all three fields null.
     */
    public PlateVailiDateP() {
    }

    /**
     * Stores its first argument in date, not in model, so getModel returns null after this
     * constructor until setModel is called.
     */
    public PlateVailiDateP(PlateValidDate model, String plate) {
        this.date = model;
        this.plate = plate;
    }

    public PlateValidDate getDate() {
        return date;
    }

    public void setDate(PlateValidDate date) {
        this.date = date;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public PlateValidDate getModel() {
        return model;
    }

    public void setModel(PlateValidDate model) {
        this.model = model;
    }
}
