/*
 * Serializable holder for one device record: sixteen private fields, each exposed through a getter
 * and setter that read or assign it directly with no checks or conversion. All fifteen String
 * fields start null and nNetState starts 0 until a setter or deserialization assigns them.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes written with the earlier shape then fail to
 * deserialize.
 */
public class RNDeviceItem implements Serializable {
    private String deviceNo;
    private String sn;
    private String deviceType;
    private String deviceName;
    private String picPath;
    private String id;
    private String codeCmdData;
    private String codeIndex;
    private String gatewayId;
    private String level;
    private String learnType;
    private String puid;
    private String srcType;
    private String deviceTypeSub;
    private String pwd;
    /**
     * Primitive int, so it reads 0 before any set and cannot express an absent value, unlike the
     * String fields, which read null.
     */
    private int nNetState;

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * The accessor names keep the field's leading n (getnNetState and setnNetState); renaming them
     * changes the property name that any accessor-based mapping derives from them.
     */
    public int getnNetState() {
        return nNetState;
    }

    public void setnNetState(int nNetState) {
        this.nNetState = nNetState;
    }
}
