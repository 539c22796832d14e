/*
 * Pairs a string id with a URL string; both stay null until set, and neither is checked for
 * format.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class PropertyBean implements Serializable {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
