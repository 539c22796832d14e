/*
 * Gathers descriptive, location, maintenance and sensor attributes of one device into a single
 * mutable bean. Every field has a plain getter and setter with no validation, so values pass
 * through unchanged. zoneType is also public and can be written directly, bypassing its setter.
 * The sensor-related fields use narrow signed primitive types, which fixes their ranges and makes
 * large unsigned values read back as negative.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the field list; changing any
 * field breaks deserializing copies written before the change.
 */
public class DeviceInfo implements Serializable {
    private String name;
    private String categoryName;
    private String code;
    private String levelName;
    private String buildingName;
    private String roomName;
    private String brandName;
    private String modelName;
    private String dutyName;
    private String remark;
    /**
     * Primitive int, so an unset id reads as 0; id, UId and deviceId are three independent fields.
     */
    private int id;
    /**
     * The setter stores the caller's list reference and the getter hands the same reference back,
     * so changes made through either show up in this object. For Java serialization the list must
     * itself be serializable, or writing this object throws NotSerializableException.
     */
    private List<String> imagesList;
    private String useTime;
    private String keepTimeEnd;
    private String keepTime;
    private String madeDate;
    private String manufacturer;
    private String madeSn;
    private String madePlace;
    private String keepName;
    private String keepTel;
    private int UId;
    private String deviceName;
    /**
     * Public, unlike every other field, so code can assign it directly without going through
     * setZoneType.
     */
    public String zoneType;
    /**
     * Stored as text with no format or length check.
     */
    private String IEEE;
    private int deviceId;
    /**
     * A signed byte holds -128 to 127, so a state of 0xFF stored via a cast reads back as -1; use
     * getDeviceState() & 0xFF to recover 255.
     */
    private byte deviceState;
    /**
     * Signed 32-bit int; this class applies no range or unit to it.
     */
    private int sensordata;
    /**
     * Signed 16-bit, range -32768 to 32767. A value of 0x8006 stored with a (short) cast reads
     * back as -32762, and getClusterId() & 0xFFFF gives 32774 again.
     */
    private short clusterId;
    /**
     * Shares the 16-bit signed range of clusterId; mask with 0xFFFF when the value must be treated
     * as unsigned.
     */
    private short attribID;
    private String groupname;
    /**
     * Defaults to false. Because the field is named setTiming, its bean accessors come out as
     * isSetTiming and setSetTiming.
     */
    private boolean setTiming;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public void setDutyName(String dutyName) {
        this.dutyName = dutyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImagesList() {
        return imagesList;
    }

    public void setImagesList(List<String> imagesList) {
        this.imagesList = imagesList;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getKeepTimeEnd() {
        return keepTimeEnd;
    }

    public void setKeepTimeEnd(String keepTimeEnd) {
        this.keepTimeEnd = keepTimeEnd;
    }

    public String getKeepTime() {
        return keepTime;
    }

    public void setKeepTime(String keepTime) {
        this.keepTime = keepTime;
    }

    public String getMadeDate() {
        return madeDate;
    }

    public void setMadeDate(String madeDate) {
        this.madeDate = madeDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getMadeSn() {
        return madeSn;
    }

    public void setMadeSn(String madeSn) {
        this.madeSn = madeSn;
    }

    public String getMadePlace() {
        return madePlace;
    }

    public void setMadePlace(String madePlace) {
        this.madePlace = madePlace;
    }

    public String getKeepName() {
        return keepName;
    }

    public void setKeepName(String keepName) {
        this.keepName = keepName;
    }

    public String getKeepTel() {
        return keepTel;
    }

    public void setKeepTel(String keepTel) {
        this.keepTel = keepTel;
    }

    public int getUId() {
        return UId;
    }

    public void setUId(int UId) {
        this.UId = UId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getZoneType() {
        return zoneType;
    }

    public void setZoneType(String zoneType) {
        this.zoneType = zoneType;
    }

    public String getIEEE() {
        return IEEE;
    }

    public void setIEEE(String IEEE) {
        this.IEEE = IEEE;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public byte getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(byte deviceState) {
        this.deviceState = deviceState;
    }

    public int getSensordata() {
        return sensordata;
    }

    public void setSensordata(int sensordata) {
        this.sensordata = sensordata;
    }

    public short getClusterId() {
        return clusterId;
    }

    public void setClusterId(short clusterId) {
        this.clusterId = clusterId;
    }

    public short getAttribID() {
        return attribID;
    }

    public void setAttribID(short attribID) {
        this.attribID = attribID;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public boolean isSetTiming() {
        return setTiming;
    }

    public void setSetTiming(boolean setTiming) {
        this.setTiming = setTiming;
    }
}
