/*
 * Configuration for a letter-box reader, extending AccessConfig. Its private fields, reached
 * through accessors, describe how to find and address the reader. The public location and user
 * fields are read directly by LetterBoxRecordConfig's constructor, which copies them onto an
 * opening record before upload.
 */
package com.torsano.accesscontrol.entity;

/**
 * 读头（信报箱）配置：设备名称前缀与匹配方式、箱号、单片机编号
 */
public class BleReaderConfig extends AccessConfig {
    private String targetName;
    private String blePrefix;
    /**
     * An unchecked int; this class defines no values for it.
     */
    private int matchMode;
    private String boxName;
    private String boxNo;
    private String mcuNo;
    private String ssid;
    /**
     * A port that was never set stays 0.
     */
    private int port;
    private String deviceNo;
    /**
     * 信报箱所在的单元、楼栋、房间和用户，开箱记录上传时带上
     */
    public String unitId;
    /**
     * These public fields have no accessors and are read and written directly. A null left here is
     * copied as null into LetterBoxRecordConfig.
     */
    public String unitName;
    public String building;
    public String buildingName;
    public String roomCode;
    public String roomName;
    public String userName;
    public String userType;

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getBlePrefix() {
        return blePrefix;
    }

    public void setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBoxNo() {
        return boxNo;
    }

    public void setBoxNo(String boxNo) {
        this.boxNo = boxNo;
    }

    public String getMcuNo() {
        return mcuNo;
    }

    public void setMcuNo(String mcuNo) {
        this.mcuNo = mcuNo;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
