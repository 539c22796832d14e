/*
 * Serializable pair of Strings: status and nativePlace. status is text, so checks on it compare
 * strings, not numbers.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class IdCheckResponse implements Serializable {
    private String status;
    private String nativePlace;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }
}
