/*
 * Wraps a list of ParkInfo entries; the list reference is stored as given, so later changes to
 * that list show through getParks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class Parks implements Serializable {
    private List<ParkInfo> parks;

    public List<ParkInfo> getParks() {
        return parks;
    }

    public void setParks(List<ParkInfo> parks) {
        this.parks = parks;
    }
}
