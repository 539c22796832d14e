/*
 * Holds one row of the LETTER_BOX table as a mutable object that LetterBoxDao reads from and fills
 * from cursors. Fields follow the table's column order, and the full constructor takes them
 * positionally. deepClone produces a separate instance with the same field values, so changing the
 * copy through its setters leaves the original untouched. Implementing Serializable lets instances
 * travel whole where Java serialization is used.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "LETTER_BOX".
 */
public class LetterBox implements Serializable {

    /**
     * Null until inserted. LetterBoxDao.updateKeyAfterInsert then writes the generated row id
     * here.
     */
    private Long id;
    private String machineNo;
    private String uid;
    private String bid;
    /**
     * A primitive int bound into a NOT NULL column, and 0 when created with the no-argument
     * constructor.
     */
    private int viewType;
    private String rid;
    private String unit_name;
    private String building_name;
    private String room_name;
    private String address;
    private String name;
    /**
     * Unlike House.type, this is a nullable String stored in a TEXT column.
     */
    private String type;

    public LetterBox() {
    }

    /**
     * Argument order matches LetterBoxDao.readEntity. Adjacent String parameters share a type, so
     * a swap compiles but misplaces values.
     */
    public LetterBox(Long id, String machineNo, String uid, String bid, int viewType, String rid, String unit_name, String building_name, String room_name, String address, String name, String type) {
        this.id = id;
        this.machineNo = machineNo;
        this.uid = uid;
        this.bid = bid;
        this.viewType = viewType;
        this.rid = rid;
        this.unit_name = unit_name;
        this.building_name = building_name;
        this.room_name = room_name;
        this.address = address;
        this.name = name;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LetterBox deepClone() {
        // Copies every field, including id, so the clone maps to the same table row if saved. The
        // String fields are immutable, so sharing them between the two objects does not couple
        // them.
        return new LetterBox(id, machineNo, uid, bid, viewType, rid, unit_name, building_name, room_name, address, name, type);
    }
}
