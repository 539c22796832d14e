/*
 * Serializable holder for one call-related record: unit, device, door and room codes, a telephone
 * number, an OS type, an open flag and an image, all kept as strings with plain accessors.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class VoipRoomVisitor implements Serializable {
    private String unitId;
    private String deviceId;
    private String doorCode;
    private String roomCode;
    /**
     * The telephone number is stored unformatted and unchecked.
     */
    private String telephone;
    private String osType;
    /**
     * isOpen is a string, not a boolean; this class never interprets it, so callers compare its
     * text themselves and must allow for null.
     */
    private String isOpen;
    private String image;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
