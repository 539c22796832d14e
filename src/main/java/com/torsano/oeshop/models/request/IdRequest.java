/*
 * Serializable wrapper around a single int id, filled either by the constructor or by the setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class IdRequest implements Serializable {
    private int id;

    /**
     * The no-arg form leaves id at the int default of 0.
     */
    public IdRequest() {
    }

    public IdRequest(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
