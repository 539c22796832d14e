/*
 * Wraps a charges list of RentBillInfo, which stays null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class CarBillResponse implements Serializable {
    private List<RentBillInfo> charges;

    public List<RentBillInfo> getCharges() {
        return charges;
    }

    public void setCharges(List<RentBillInfo> charges) {
        this.charges = charges;
    }
}
