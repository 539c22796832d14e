/*
 * Holds one row of the HOUSE table as a plain mutable object that HouseDao fills from a cursor and
 * reads back through its getters when binding insert and update statements. Fields are kept in the
 * same order as the table's columns, and the full constructor takes them positionally in that
 * order. Nullable wrapper types stand for columns that may be SQL NULL, while the primitive fields
 * map to NOT NULL columns. Implementing Serializable lets instances be passed whole where Java
 * serialization is used.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "HOUSE".
 */
public class House implements Serializable {

    /**
     * Null until the row is inserted. HouseDao.updateKeyAfterInsert then writes the generated row
     * id back here, and later updates and deletes find the row by this key.
     */
    private Long id;
    private String uid;
    private String rid;
    /**
     * A primitive int, so it is never null and defaults to 0 in the no-argument constructor. It is
     * always bound into the NOT NULL TYPE column.
     */
    private int type;
    private String bid;
    private Integer status;
    private String address;
    private String name;
    private String unit_name;
    private String room_name;
    private String building_name;
    /**
     * Three states: null is stored as SQL NULL, true as 1 and false as 0. Reading back gives null
     * again only when the column is NULL.
     */
    private Boolean realNameStatus;
    private Integer housCertificationNum;
    /**
     * A primitive boolean stored as 1 or 0 in a NOT NULL column, so a freshly constructed House
     * writes 0. The getter is named getIsChecked, not isChecked.
     */
    private boolean isChecked;

    public House() {
    }

    /**
     * Parameter order must match the column order HouseDao.readEntity passes. Several adjacent
     * String parameters share a type, so swapping two would still compile but would store values
     * in the wrong fields.
     */
    public House(Long id, String uid, String rid, int type, String bid, Integer status, String address, String name, String unit_name, String room_name, String building_name, Boolean realNameStatus, Integer housCertificationNum, boolean isChecked) {
        this.id = id;
        this.uid = uid;
        this.rid = rid;
        this.type = type;
        this.bid = bid;
        this.status = status;
        this.address = address;
        this.name = name;
        this.unit_name = unit_name;
        this.room_name = room_name;
        this.building_name = building_name;
        this.realNameStatus = realNameStatus;
        this.housCertificationNum = housCertificationNum;
        this.isChecked = isChecked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public Boolean getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(Boolean realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public Integer getHousCertificationNum() {
        return housCertificationNum;
    }

    public void setHousCertificationNum(Integer housCertificationNum) {
        this.housCertificationNum = housCertificationNum;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
