/*
 * Serializable holder for one incoming intercom call; the receiver fills it from the push JSON
 * with Gson and passes the whole object as an Intent extra. Each field is a string with a plain
 * getter and setter, and toString prints all seven for logging.
 */
package com.talleno.call.models;

import java.io.Serializable;

/**
 * 服务器消息
 */

public class SellerInfo implements Serializable{
    /**
     * Call id; when a call is already active, the receiver passes this value to the hang-up
     * report.
     */
    private String callId; //呼叫id
    private String videoId; // 视频cid
    private String sipInfo; // 视频服务器 sip
    private String typeC;
    private String sourceName;
    private String sourceLogo;
    private String aco;

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceLogo() {
        return sourceLogo;
    }

    public void setSourceLogo(String sourceLogo) {
        this.sourceLogo = sourceLogo;
    }

    public String getTypeC() {
        return typeC;
    }

    public void setTypeC(String typeC) {
        this.typeC = typeC;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSipInfo() {
        return sipInfo;
    }

    public void setSipInfo(String sipInfo) {
        this.sipInfo = sipInfo;
    }

    public String getAco() {
        return aco;
    }

    public void setAco(String aco) {
        this.aco = aco;
    }

    /**
     * Fields print in a different order from their declaration, starting with sourceName and aco;
     * a null field prints as null inside the quotes, e.g. sourceName='null'.
     */
    @Override
    public String toString() {
        return "SellerInfo{" +
                "sourceName='" + sourceName + '\'' +
                ", aco='" + aco + '\'' +
                ", sourceLogo='" + sourceLogo + '\'' +
                ", typeC='" + typeC + '\'' +
                ", callId='" + callId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", sipInfo='" + sipInfo + '\'' +
                '}';
    }
}
