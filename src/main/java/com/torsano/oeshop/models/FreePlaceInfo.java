/*
 * Wraps a single int, free, which is 0 when never set.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FreePlaceInfo implements Serializable {
    private int free;

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }
}
