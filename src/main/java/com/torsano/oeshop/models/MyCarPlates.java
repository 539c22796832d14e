/*
 * Serializable wrapper around a list of MyCarPlate entries under plates, with a plain getter and
 * setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MyCarPlates implements Serializable {
    private List<MyCarPlate> plates;

    public List<MyCarPlate> getPlates() {
        return plates;
    }

    public void setPlates(List<MyCarPlate> plates) {
        this.plates = plates;
    }
}
