/*
 * Serializable bean carrying a single status string through its getter and setter.
 */
package com.torsano.oepay.model;

import java.io.Serializable;

public class InnerResponse implements Serializable {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
