/*
 * Mutable Serializable bean holding two strings, xid and qrCode, each stored and returned
 * unchanged by its setter and getter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class ScanQrCodeRequest implements Serializable {
    private String xid;
    private String qrCode;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
