/*
 * Plain data holder for one AC_RECORD row. AcRecordDao fills it from a cursor and reads its
 * getters when binding inserts and updates. It implements Serializable, so instances can be
 * written with Java serialization.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "AC_RECORD".
 */
public class AcRecord implements Serializable {

    /**
     * Boxed so it can be null before the first insert; AcRecordDao.updateKeyAfterInsert then sets
     * it to the new row id.
     */
    private Long id;
    /**
     * Primitive, matching the NOT NULL TIME column; the no-arg constructor leaves it 0, as it does
     * type.
     */
    private long time;
    private String uid;
    private String doorCode;
    private String device;
    private String unitId;
    private int type;

    public AcRecord() {
    }

    /**
     * Argument order matches the column order AcRecordDao reads from the cursor.
     */
    public AcRecord(Long id, long time, String uid, String doorCode, String device, String unitId, int type) {
        this.id = id;
        this.time = time;
        this.uid = uid;
        this.doorCode = doorCode;
        this.device = device;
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

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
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
