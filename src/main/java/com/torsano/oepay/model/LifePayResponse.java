/*
 * Serializable bean with one url field, public and also exposed through accessors.
 */
package com.torsano.oepay.model;

import java.io.Serializable;

public class LifePayResponse implements Serializable {
    public String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
