/*
 * Holds one public status string with a getter and setter; it stays null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CacelHiplayOrderModel implements Serializable {
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
