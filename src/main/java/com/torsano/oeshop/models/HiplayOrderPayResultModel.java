/*
 * Holds a single int joinStatus, both as a public field and through accessors; it is 0 when unset.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HiplayOrderPayResultModel implements Serializable {
    public int joinStatus;

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }
}
