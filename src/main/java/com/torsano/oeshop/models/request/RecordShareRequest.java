/*
 * Serializable request holding a share id and a state string.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RecordShareRequest implements Serializable {
    private String mShareId;
    private String state;

    public RecordShareRequest() {
    }

    public RecordShareRequest(String mShareId, String state) {
        this.mShareId = mShareId;
        this.state = state;
    }

    /**
     * Under the JavaBeans naming rule, the property read from getMShareId is MShareId, not
     * mShareId, because its first two letters are capitals. Tools that map by property name see
     * that spelling.
     */
    public String getMShareId() {
        return mShareId;
    }

    public void setMShareId(String mShareId) {
        this.mShareId = mShareId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
