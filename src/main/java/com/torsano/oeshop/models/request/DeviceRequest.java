/*
 * Wraps a single qr string for a device request, with no checks on it.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class DeviceRequest implements Serializable {
    private String qr;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }
}
