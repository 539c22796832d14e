/*
 * Serializable result with status and detail strings. The fields are public, so a direct write has
 * the same effect as a setter call.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class SignedActivityResultModel implements Serializable {
    public String status;
    public String detail;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
