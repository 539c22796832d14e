/*
 * Records a device joining the network: a row id, the device's physical address, its model and its
 * type code, plus BaseBo's shared columns. It carries no deviceId; extAddr, model and deviceType
 * are the fields it shares with Device.
 */
package com.zenlavex.homemate.bo;

/**
 * 设备入网记录
 */
public class DeviceJoinIn extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceJoinInId;
    private String extAddr;
    private String model;
    private int deviceType;

    public String getDeviceJoinInId() {
        return deviceJoinInId;
    }

    public void setDeviceJoinInId(String deviceJoinInId) {
        this.deviceJoinInId = deviceJoinInId;
    }

    public String getExtAddr() {
        return extAddr;
    }

    public void setExtAddr(String extAddr) {
        this.extAddr = extAddr;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
