/*
 * A scanned access-control device built on AccessRecord: the raw device and the server device id
 * are read back through the record's getId and getName. Unit id, door number, serial, data type
 * and battery level are kept alongside.
 */
package com.torsano.accesscontrol.cnew.action.params;

import com.torsano.accesscontrol.reader.base.AccessRecord;

/**
 * 扫描到的门禁设备：原始设备（BluetoothDevice 或 WiFi ScanResult）、开门码、级别和服务端设备id
 */
public class ScanDevice extends AccessRecord {
    /**
     * 单元id
     */
    private String unitId;
    /**
     * 门号
     */
    public Integer deviceNo;
    private String serial;
    /**
     * 广播数据类型，只有按广播数据解析出的设备才有
     */
    private Byte dataType;
    private byte batteryLevel;

    public ScanDevice(Object rawDevice, int code, int level, String deviceId) {
        super(rawDevice, code, level, deviceId);
    }

    /**
     * getRawDevice and getScanResult both return the same stored raw object.
     */
    public Object getRawDevice() {
        return getId();
    }

    public Object getScanResult() {
        return getId();
    }

    public String getDeviceId() {
        return getName();
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setDeviceNo(Integer deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSerial() {
        return serial;
    }

    /**
     * A device with no data type reads as 0 here, while getExtraData still returns null for it.
     */
    public byte getDataType() {
        return dataType == null ? 0 : dataType;
    }

    public void setDataType(Byte dataType) {
        this.dataType = dataType;
    }

    /**
     * 新协议的附加数据：按广播数据解析出的设备带数据类型，按名字匹配的设备没有
     */
    public Byte getExtraData() {
        return dataType;
    }

    public void setBatteryLevel(byte batteryLevel) {
        this.batteryLevel = batteryLevel;
    }
}
