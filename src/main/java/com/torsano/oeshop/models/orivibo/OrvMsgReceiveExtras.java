/*
 * Groups six independent String fields, content, unitId, roomCode, familyInviteId, qrNo and
 * orderNo, each with a plain getter and setter; no field depends on another, and only the default
 * constructor exists, so every field starts null.
 */
package com.torsano.oeshop.models.orivibo;

import java.io.Serializable;

public class OrvMsgReceiveExtras implements Serializable {
    private String content;
    /**
     * unitId is a String here, while AddHiplayOrderRequest and CreateActivityRequest store unitId
     * as an int, so values moved between them need converting.
     */
    private String unitId;
    private String roomCode;
    private String familyInviteId;
    private String qrNo;
    private String orderNo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getFamilyInviteId() {
        return familyInviteId;
    }

    public void setFamilyInviteId(String familyInviteId) {
        this.familyInviteId = familyInviteId;
    }

    public String getQrNo() {
        return qrNo;
    }

    public void setQrNo(String qrNo) {
        this.qrNo = qrNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
