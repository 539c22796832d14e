/*
 * Holds a gateway uid and a model for an unbound device.
 */
package com.zenlavex.homemate.bo;

/**
 * 未绑定的设备
 */
public class DeviceQueryUnbind extends BaseBo {

    private static final long serialVersionUID = 1L;

    /**
     * Declares its own uid; getUid and setUid override BaseBo's pair, so they use this field,
     * while BaseBo.toString prints the inherited one.
     */
    private String uid;
    private String model;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
