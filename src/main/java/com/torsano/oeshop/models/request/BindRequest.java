/*
 * Holds four Strings, xid, unitId, url and rid, behind getters and setters, each null until set.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BindRequest implements Serializable {
    private String xid;
    private String unitId;
    /**
     * The url is kept as a raw String with no parsing or validation.
     */
    private String url;
    private String rid;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
