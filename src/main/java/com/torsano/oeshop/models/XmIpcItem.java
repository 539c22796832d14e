/*
 * Pairs a deviceUserName with a devicePwd as two Strings behind plain getters and setters.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class XmIpcItem implements Serializable {
    private String deviceUserName;
    /**
     * Null until setDevicePwd is called; the getter returns the same String that was stored.
     */
    private String devicePwd;

    public String getDeviceUserName() {
        return deviceUserName;
    }

    public void setDeviceUserName(String deviceUserName) {
        this.deviceUserName = deviceUserName;
    }

    public String getDevicePwd() {
        return devicePwd;
    }

    public void setDevicePwd(String devicePwd) {
        this.devicePwd = devicePwd;
    }
}
