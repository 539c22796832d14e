/*
 * Holds an md5 string, a reason_type string and a boolean result, each passed through its accessor
 * unchanged.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class FaceResponse implements Serializable {
    private String md5;
    private String reason_type;
    private boolean result;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    /**
     * Primitive boolean, so an unset result reads false and cannot signal absence.
     */
    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
