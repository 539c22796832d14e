/*
 * Holds an xid and a collectIds String that can be set only through the two-argument constructor,
 * since there are no setters; the no-argument form leaves both null.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BatchCancelCollectRequest implements Serializable {
    private String xid;
    private String collectIds;

    public BatchCancelCollectRequest(String xid, String collectIds) {
        this.xid = xid;
        this.collectIds = collectIds;
    }

    public BatchCancelCollectRequest() {
    }

    public String getXid() {
        return xid;
    }

    public String getCollectIds() {
        return collectIds;
    }
}
