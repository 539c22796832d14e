/*
 * Serializable pair of a typeB string and an int totalCount; totalCount starts at 0 and is stored
 * without range checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MessageCount implements Serializable {
    private String typeB;
    private int totalCount;

    public String getTypeB() {
        return typeB;
    }

    public void setTypeB(String typeB) {
        this.typeB = typeB;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
