/*
 * Serializable bean with one public String field tn, also reachable through accessors.
 */
package com.torsano.oepay.model;

import java.io.Serializable;

public class UnionResponse implements Serializable {
    public String tn;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }
}
