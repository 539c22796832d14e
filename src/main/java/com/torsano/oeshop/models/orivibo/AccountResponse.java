/*
 * Holds two int codes, status and registStatus, as public fields that also have getters and
 * setters.
 */
package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class AccountResponse implements Serializable {
    /**
     * Both fields default to 0 when never assigned.
     */
    public int status;
    public int registStatus;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRegistStatus() {
        return registStatus;
    }

    public void setRegistStatus(int registStatus) {
        this.registStatus = registStatus;
    }
}
