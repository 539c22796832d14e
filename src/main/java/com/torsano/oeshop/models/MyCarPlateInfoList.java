/*
 * Serializable wrapper around a list of MyCarPlateInfo records stored under plates, set and
 * returned as given.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class MyCarPlateInfoList implements Serializable {
    private List<MyCarPlateInfo> plates;

    public List<MyCarPlateInfo> getPlates() {
        return plates;
    }

    public void setPlates(List<MyCarPlateInfo> plates) {
        this.plates = plates;
    }
}
