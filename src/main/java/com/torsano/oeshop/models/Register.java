/*
 * Serializable holder of two strings, did and userId, each null until its setter runs; the
 * accessors read and assign without checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class Register implements Serializable {
    private String did;
    private String userId;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
