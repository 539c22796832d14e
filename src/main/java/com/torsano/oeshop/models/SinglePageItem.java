/*
 * Serializable name and content pair for a single page; the setters store values as given, so
 * unset fields read as null.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class SinglePageItem implements Serializable {
    private String singlePageName;
    private String singlePageContent;

    public String getSinglePageName() {
        return singlePageName;
    }

    public void setSinglePageName(String singlePageName) {
        this.singlePageName = singlePageName;
    }

    public String getSinglePageContent() {
        return singlePageContent;
    }

    public void setSinglePageContent(String singlePageContent) {
        this.singlePageContent = singlePageContent;
    }
}
