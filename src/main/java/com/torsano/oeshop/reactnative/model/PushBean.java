package com.torsano.oeshop.reactnative.model;

import java.io.Serializable;

/**
 * A smart-home push, read from the push's custom extras, with the alert text put in content. It is
 * handed to the React screens as JSON.
 */
public class PushBean implements Serializable {
    /** Maker of the device that raised the push, e.g. "feibit". */
    private String vendor;
    private String content;

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
