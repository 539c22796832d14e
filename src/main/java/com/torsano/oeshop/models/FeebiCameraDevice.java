/*
 * Holds one record of fifteen mutable fields, all Strings except the boolean gatewayFlag, each
 * with a plain getter and setter that store and return values unchanged. Nothing here links a
 * record to a gateway beyond keeping the gatewayId text.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field changes the computed version and blocks
 * reading instances that were serialized earlier.
 */
public class FeebiCameraDevice implements Serializable {
    /**
     * Primitive boolean, false until set; its bean accessor is isGatewayFlag.
     */
    private boolean gatewayFlag;
    private String deviceType;
    private String codeCmdData;
    /**
     * codeIndex and level are Strings even where they hold numbers, so comparisons are textual
     * unless callers parse them.
     */
    private String codeIndex;
    private String gatewayId;
    private String id;
    private String level;
    private String learnType;
    private String puid;
    private String deviceName;
    /**
     * serialNum, deviceNo, id and puid are independent Strings; setting one never fills or checks
     * the others.
     */
    private String serialNum;
    private String srcType;
    /**
     * deviceTypeSub is stored apart from deviceType, with no consistency check between the two.
     */
    private String deviceTypeSub;
    private String pwd;
    private String deviceNo;

    public boolean isGatewayFlag() {
        return gatewayFlag;
    }

    public void setGatewayFlag(boolean gatewayFlag) {
        this.gatewayFlag = gatewayFlag;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCodeCmdData() {
        return codeCmdData;
    }

    public void setCodeCmdData(String codeCmdData) {
        this.codeCmdData = codeCmdData;
    }

    public String getCodeIndex() {
        return codeIndex;
    }

    public void setCodeIndex(String codeIndex) {
        this.codeIndex = codeIndex;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLearnType() {
        return learnType;
    }

    public void setLearnType(String learnType) {
        this.learnType = learnType;
    }

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {
        this.puid = puid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    public String getDeviceTypeSub() {
        return deviceTypeSub;
    }

    public void setDeviceTypeSub(String deviceTypeSub) {
        this.deviceTypeSub = deviceTypeSub;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
