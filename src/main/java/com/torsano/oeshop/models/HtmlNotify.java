/*
 * Serializable wrapper around a single String url.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HtmlNotify implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
