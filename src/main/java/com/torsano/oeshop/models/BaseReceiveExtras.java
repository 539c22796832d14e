/*
 * Holds nine optional String extras, each with a private field, a getter and a setter. No setter
 * validates its argument, and every value is null until assigned.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class BaseReceiveExtras implements Serializable {
    /**
     * detail_id and detailId are two separate fields with separate accessors. Setting one leaves
     * the other unchanged, so a reader must check both.
     */
    private String detail_id;
    /**
     * orderId and activityId are Strings here, while ActivityOrderResult and ActivityBasicInoModel
     * hold them as ints. Moving a value between them needs parsing, which fails on null or
     * non-numeric text.
     */
    private String orderId;
    private String activityId;
    /**
     * typeC is text, so its values are compared as strings. They are not defined here.
     */
    private String typeC;
    private String reqId;
    private String title;
    private String detailId;
    /**
     * roomCode and unitId are plain strings and are not tied to any other field.
     */
    private String roomCode;
    private String unitId;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTypeC() {
        return typeC;
    }

    public void setTypeC(String typeC) {
        this.typeC = typeC;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
