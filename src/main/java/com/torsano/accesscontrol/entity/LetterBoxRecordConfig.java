/*
 * Opening record for a letter box, built once from a DoorRecord and a BleReaderConfig. The added
 * location and user fields have getters but no setters, so they are fixed after construction.
 */
package com.torsano.accesscontrol.entity;

/**
 * 信报箱开箱记录：开门记录加上信报箱所在的单元、楼栋、房间和用户
 */
public class LetterBoxRecordConfig extends DoorRecord {
    private String unitName;
    private String building;
    private String buildingName;
    private String roomCode;
    private String roomName;
    private String userName;
    private String userType;

    /**
     * Copies the record's fields one at a time through inherited setters, so a field later added
     * to DoorRecord stays at its default here unless a line is added for it. It then copies the
     * reader's public location and user fields as they are, nulls included.
     */
    public LetterBoxRecordConfig(DoorRecord record, BleReaderConfig config) {
        setTime(record.getTime());
        setDeviceId(record.getDeviceId());
        setStatus(record.getStatus());
        setType(record.getType());
        setMode(record.getMode());
        setState(record.getState());
        setConnectType(record.getConnectType());
        setConfigType(record.getConfigType());
        setLevel(record.getLevel());
        setStartTime(record.getStartTime());
        setSerial(record.getSerial());
        // unitId is not declared in this class, so it is an inherited field and is set directly
        // instead of through a setter.
        unitId = config.unitId;
        unitName = config.unitName;
        building = config.building;
        buildingName = config.buildingName;
        roomCode = config.roomCode;
        roomName = config.roomName;
        userName = config.userName;
        userType = config.userType;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getBuilding() {
        return building;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }
}
