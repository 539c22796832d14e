/*
 * Pairs an xid with a qrcodeInfo String, both stored unchanged through getters and setters.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ChinaComPayQrRequest implements Serializable {
    private String xid;
    /**
     * Holds the QR code content exactly as passed, without decoding it.
     */
    private String qrcodeInfo;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getQrcodeInfo() {
        return qrcodeInfo;
    }

    public void setQrcodeInfo(String qrcodeInfo) {
        this.qrcodeInfo = qrcodeInfo;
    }
}
