/*
 * Carries the device's SystemInfo fields: hardware name, software version, serial number and a
 * connection-mode int. Each field has a plain getter and setter that do no checking or conversion.
 * The strings stay null and the mode stays 0 until set.
 */
package com.lib.sdk.bean;

/**
 * The device's SystemInfo: hardware, software version, serial number and how it is connected.
 */
public class SystemInfoBean {
    private String hardWare;
    private String softWareVersion;
    private String serialNo;
    /**
     * Kept as a raw int; no meaning is given to its values here.
     */
    private int netConnectMode;

    public String getHardWare() {
        return hardWare;
    }

    public void setHardWare(String hardWare) {
        this.hardWare = hardWare;
    }

    public String getSoftWareVersion() {
        return softWareVersion;
    }

    public void setSoftWareVersion(String softWareVersion) {
        this.softWareVersion = softWareVersion;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getNetConnectMode() {
        return netConnectMode;
    }

    public void setNetConnectMode(int netConnectMode) {
        this.netConnectMode = netConnectMode;
    }
}
