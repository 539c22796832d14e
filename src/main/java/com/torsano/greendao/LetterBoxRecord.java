/*
 * Holds one row of the LETTER_BOX_RECORD table, with every column other than id kept as a nullable
 * String. LetterBoxRecordDao builds instances from cursors and reads the getters when binding
 * statements. Field order follows the table's column order, and the full constructor takes values
 * positionally in that order. Implementing Serializable lets instances travel whole where Java
 * serialization is used.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "LETTER_BOX_RECORD".
 */
public class LetterBoxRecord implements Serializable {

    /**
     * Null until inserted. LetterBoxRecordDao.updateKeyAfterInsert then stores the generated row
     * id here.
     */
    private Long id;
    private String xid;
    private String openType;
    /**
     * Kept as text, and nothing in this class parses or validates it. Whatever string is set is
     * stored and read back unchanged.
     */
    private String openTimeBegin;
    private String room;
    private String telephone;
    /**
     * unitId and uitName are separate fields mapped to the UNIT_ID and UIT_NAME columns.
     */
    private String unitId;
    private String uitName;
    private String building;
    private String buildingName;
    private String roomCode;
    private String roomName;
    private String userType;
    private String userName;

    public LetterBoxRecord() {
    }

    /**
     * All 13 non-id parameters are Strings, so the compiler cannot catch two arguments given in
     * the wrong order. Match LetterBoxRecordDao.readEntity exactly.
     */
    public LetterBoxRecord(Long id, String xid, String openType, String openTimeBegin, String room, String telephone, String unitId, String uitName, String building, String buildingName, String roomCode, String roomName, String userType, String userName) {
        this.id = id;
        this.xid = xid;
        this.openType = openType;
        this.openTimeBegin = openTimeBegin;
        this.room = room;
        this.telephone = telephone;
        this.unitId = unitId;
        this.uitName = uitName;
        this.building = building;
        this.buildingName = buildingName;
        this.roomCode = roomCode;
        this.roomName = roomName;
        this.userType = userType;
        this.userName = userName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOpenTimeBegin() {
        return openTimeBegin;
    }

    public void setOpenTimeBegin(String openTimeBegin) {
        this.openTimeBegin = openTimeBegin;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUitName() {
        return uitName;
    }

    public void setUitName(String uitName) {
        this.uitName = uitName;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
