/*
 * Holds the device id and authorized id sent with a property report. Unlike the other classes
 * here, it implements Serializable directly instead of extending BaseBo.
 */
package com.zenlavex.homemate.bo;

import java.io.Serializable;

/**
 * 属性上报附带的数据
 */
public class PayloadData implements Serializable {

    /**
     * With the UID fixed at 1, adding or removing fields does not change the declared version, so
     * instances serialized earlier still load, with new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private String deviceId;
    private String authorizedId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAuthorizedId() {
        return authorizedId;
    }

    public void setAuthorizedId(String authorizedId) {
        this.authorizedId = authorizedId;
    }
}
