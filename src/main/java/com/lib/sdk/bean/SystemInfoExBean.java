/*
 * Holds two extra SystemInfoEx strings, a hardware version and a cloud id, each with a plain
 * getter and setter and null until set.
 */
package com.lib.sdk.bean;

/**
 * The device's SystemInfoEx: its extra version data.
 */
public class SystemInfoExBean {
    private String hardWareVersion;
    private String cloudId;

    public String getHardWareVersion() {
        return hardWareVersion;
    }

    public void setHardWareVersion(String hardWareVersion) {
        this.hardWareVersion = hardWareVersion;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }
}
