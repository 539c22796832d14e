/*
 * Serializable holder for one PARK_LOCK_RECORD row, filled and read by ParkLockRecordDao. The id
 * is a nullable Long until insert, operateTime is a primitive that matches a NOT NULL column, and
 * the remaining fields are nullable strings.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "PARK_LOCK_RECORD".
 */
public class ParkLockRecord implements Serializable {

    /**
     * Null before insert; ParkLockRecordDao writes the generated row id back here.
     */
    private Long id;
    /**
     * Primitive, so it is 0 unless set; the DAO always binds it because OPERATE_TIME is NOT NULL.
     */
    private long operateTime;
    private String xid;
    private String operateType;
    private String parkinglockId;
    private String unitId;
    private String flag;
    private String phoneNumber;

    public ParkLockRecord() {
    }

    /**
     * Argument order follows the columns of PARK_LOCK_RECORD, which ParkLockRecordDao.readEntity
     * supplies positionally.
     */
    public ParkLockRecord(Long id, long operateTime, String xid, String operateType, String parkinglockId, String unitId, String flag, String phoneNumber) {
        this.id = id;
        this.operateTime = operateTime;
        this.xid = xid;
        this.operateType = operateType;
        this.parkinglockId = parkinglockId;
        this.unitId = unitId;
        this.flag = flag;
        this.phoneNumber = phoneNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getParkinglockId() {
        return parkinglockId;
    }

    public void setParkinglockId(String parkinglockId) {
        this.parkinglockId = parkinglockId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
