/*
 * Describes one device under a gateway: its ids, physical address, display name, type codes,
 * placement in a room and family, model, endpoint and icon. The gateway uid, delete flag and
 * timestamps come from BaseBo. Other entities here, such as DeviceStatus, Action and Countdown,
 * link to a device only through the deviceId string.
 */
package com.zenlavex.homemate.bo;

/**
 * 设备实体类
 */
public class Device extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String deviceId;// 设备id
    private String extAddr;// 设备物理地址
    private String deviceName;// 设备名称
    /**
     * deviceType, appDeviceId and endpoint are primitive ints, so an unset value reads as 0 rather
     * than null.
     */
    private int deviceType;// 设备类型
    private int appDeviceId;// App设备id
    /**
     * Kept apart from deviceId as an independent string; either may be null, and nothing here
     * checks one against the other.
     */
    private String irDeviceId;// 红外设备id
    private String roomId;// 房间id
    private String familyId;// 家庭id
    private String model;// 型号
    private int endpoint;// 端点
    private String icon;// 图标

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getExtAddr() {
        return extAddr;
    }

    public void setExtAddr(String extAddr) {
        this.extAddr = extAddr;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getAppDeviceId() {
        return appDeviceId;
    }

    public void setAppDeviceId(int appDeviceId) {
        this.appDeviceId = appDeviceId;
    }

    public String getIrDeviceId() {
        return irDeviceId;
    }

    public void setIrDeviceId(String irDeviceId) {
        this.irDeviceId = irDeviceId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(int endpoint) {
        this.endpoint = endpoint;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
