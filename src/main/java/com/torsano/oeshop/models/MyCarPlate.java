/*
 * Serializable holder for one plate string with a plain getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MyCarPlate implements Serializable {
    private String plate;

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
