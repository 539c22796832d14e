/*
 * Serializable pair of a telephone string and a status string; the class attaches no meaning to
 * status values and stores both as given.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class TransferUserInfoStatus implements Serializable {
    private String telephone;
    private String status;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
