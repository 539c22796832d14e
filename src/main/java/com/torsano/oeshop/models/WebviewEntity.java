/*
 * Holds a title and a url whose setters return the same instance so calls can be chained.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class WebviewEntity implements Serializable {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    /**
     * Returning this lets new WebviewEntity().setTitle(t).setUrl(u) build an entity in one
     * expression.
     */
    public WebviewEntity setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WebviewEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
