/*
 * Serializable holder for one PARK_LOCK row, filled and read by ParkLockDao. Every field is an
 * object type and may be null, matching a schema in which no column other than the key has a
 * constraint.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "PARK_LOCK".
 */
public class ParkLock implements Serializable {

    /**
     * Null before insert; ParkLockDao sets it from the generated row id afterwards.
     */
    private Long id;
    private String parkinglockId;
    private String remarkName;
    private String flag;
    /**
     * Integer rather than int, so a missing level can stay null; the DAO then stores SQL NULL in
     * BATTERY_PERCENT.
     */
    private Integer batteryPercent;
    private String macCode;
    private String xid;
    private String deviceNumber;

    public ParkLock() {
    }

    /**
     * Parameters follow the column order of PARK_LOCK, which ParkLockDao.readEntity passes
     * positionally.
     */
    public ParkLock(Long id, String parkinglockId, String remarkName, String flag, Integer batteryPercent, String macCode, String xid, String deviceNumber) {
        this.id = id;
        this.parkinglockId = parkinglockId;
        this.remarkName = remarkName;
        this.flag = flag;
        this.batteryPercent = batteryPercent;
        this.macCode = macCode;
        this.xid = xid;
        this.deviceNumber = deviceNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParkinglockId() {
        return parkinglockId;
    }

    public void setParkinglockId(String parkinglockId) {
        this.parkinglockId = parkinglockId;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Integer getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(Integer batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public String getMacCode() {
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }
}
