/*
 * Serializable request bundling an xid with voucher id, cell id and media type strings.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class MerchantRequest implements Serializable {
    private String xid;
    private String voucherId;
    private String cellId;
    private String mediaType;

    /**
     * The no-arg form leaves all four fields null.
     */
    public MerchantRequest() {
    }

    /**
     * Fills the three ids but not xid, so xid stays null unless setXid is called after
     * construction.
     */
    public MerchantRequest(String voucherId, String cellId, String mediaType) {
        this.voucherId = voucherId;
        this.cellId = cellId;
        this.mediaType = mediaType;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
