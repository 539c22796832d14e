/*
 * Serializable holder of one jumpUrl string, null until set, with a plain getter and setter.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class RedPageNotify implements Serializable {
    private String jumpUrl;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
