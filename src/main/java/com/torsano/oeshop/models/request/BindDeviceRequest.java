/*
 * Collects the values for one device binding: location ids, device naming and typing, a password,
 * serial number, source type, device id and a gatewayFlag boolean. All fields are private with
 * getters and setters, and with only the default constructor every String starts null and
 * gatewayFlag false.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class BindDeviceRequest implements Serializable {
    private String xid;
    private String unitId;
    private String roomCode;
    private String deviceTypeName;
    /**
     * Being a boolean, its getter is isGatewayFlag rather than a get method; it stays false until
     * setGatewayFlag(true).
     */
    private boolean gatewayFlag;
    /**
     * deviceNo, deviceId and serialNum are three separate Strings, and none is derived from
     * another.
     */
    private String deviceNo;
    private String deviceName;
    private String pwd;
    private String serialNum;
    /**
     * deviceType, deviceTypeSub and deviceTypeName are stored independently, so a caller changing
     * the type must update the related fields itself.
     */
    private String deviceType;
    private String deviceTypeSub;
    /**
     * Stored as given, with no check against a set of allowed values.
     */
    private String srcType;
    private String deviceId;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public boolean isGatewayFlag() {
        return gatewayFlag;
    }

    public void setGatewayFlag(boolean gatewayFlag) {
        this.gatewayFlag = gatewayFlag;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceTypeSub() {
        return deviceTypeSub;
    }

    public void setDeviceTypeSub(String deviceTypeSub) {
        this.deviceTypeSub = deviceTypeSub;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
