/*
 * Plain serializable holder for one row of the LIFT_RECORD table, filled and read by LiftRecordDao
 * through the full constructor and the setters. Its id is a Long so it can be null before insert,
 * while time and type are primitives that match NOT NULL columns.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "LIFT_RECORD".
 */
public class LiftRecord implements Serializable {

    /**
     * Null until the row is inserted; LiftRecordDao then copies the generated row id in through
     * setId.
     */
    private Long id;
    /**
     * Primitive, so it cannot be null; a record built with the no-argument constructor holds 0
     * here unless setTime is called.
     */
    private long time;
    private String uid;
    private String doorCode;
    private String doorCodeChild;
    private String device;
    private String floorNo;
    private String unitId;
    /**
     * Also primitive and 0 by default; it is stored in the NOT NULL TYPE column.
     */
    private int type;

    public LiftRecord() {
    }

    /**
     * Argument order follows the column order of LIFT_RECORD, which LiftRecordDao.readEntity
     * relies on when it passes cursor values positionally.
     */
    public LiftRecord(Long id, long time, String uid, String doorCode, String doorCodeChild, String device, String floorNo, String unitId, int type) {
        this.id = id;
        this.time = time;
        this.uid = uid;
        this.doorCode = doorCode;
        this.doorCodeChild = doorCodeChild;
        this.device = device;
        this.floorNo = floorNo;
        this.unitId = unitId;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public String getDoorCodeChild() {
        return doorCodeChild;
    }

    public void setDoorCodeChild(String doorCodeChild) {
        this.doorCodeChild = doorCodeChild;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(String floorNo) {
        this.floorNo = floorNo;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
