/*
 * Carries one advId string, stored and returned unchanged, and null until set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FamilyPushBean implements Serializable {
    private String advId;

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }
}
