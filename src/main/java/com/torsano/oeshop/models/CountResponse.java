/*
 * Serializable holder for one int count with plain accessors. An unset count reads as 0.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class CountResponse implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
