/*
 * Plain data holder for a second-generation door session, extending AccessConfig with the device
 * address and port, product MAC, a time value and a rights string. It has no logic beyond getters
 * and setters, and Subscription's public constructor takes this type.
 */
package com.torsano.accesscontrol.entity;

/**
 * 第二代门禁的开门会话：设备地址、端口、产品 MAC 与授权时间
 */
public class AccessSession2 extends AccessConfig {
    private String deviceIp;
    private int devicePort;
    private String productMac;
    /**
     * The time is kept as a String; nothing here parses or checks its format.
     */
    private String time;
    private String right;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getProductMac() {
        return productMac;
    }

    public void setProductMac(String productMac) {
        this.productMac = productMac;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
