/*
 * Wraps a single mobile String, set either by the one-argument constructor or by setMobile.
 */
package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class OrvCheckRegistRequest implements Serializable {
    private String mobile;

    /**
     * Leaves mobile null until setMobile is called.
     */
    public OrvCheckRegistRequest() {
    }

    public OrvCheckRegistRequest(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
