// Stand-in for the Feibee Zigbee gateway SDK (not served): a device the gateway reports.
package com.fbee.zllctl;

import java.io.Serializable;

/**
 * Only carries values in this stub: groupname, sensordata, clusterId, attribID and setTiming are
 * set but never read back, and IEEE has no setter, so it stays null.
 */
public class DeviceInfo implements Serializable {
    private int uId;
    private short deviceId;
    private String deviceName;
    private byte deviceState;
    private byte[] IEEE;
    private String groupname;
    private int sensordata;
    private short clusterId;
    private short attribID;
    private boolean setTiming;
    public int zoneType;

    public int getUId() {
        return uId;
    }

    public void setUId(int uId) {
        this.uId = uId;
    }

    public short getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(short deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public byte getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(byte deviceState) {
        this.deviceState = deviceState;
    }

    public byte[] getIEEE() {
        return IEEE;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setSensordata(int sensordata) {
        this.sensordata = sensordata;
    }

    public void setClusterId(short clusterId) {
        this.clusterId = clusterId;
    }

    public void setAttribID(short attribID) {
        this.attribID = attribID;
    }

    public void setSetTiming(boolean setTiming) {
        this.setTiming = setTiming;
    }
}
