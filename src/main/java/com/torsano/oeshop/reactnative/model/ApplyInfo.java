/*
 * Carries the fields of an application record as ten nullable strings, each exposed through a
 * plain getter and setter with no checks or conversion. Because the class is Serializable, an
 * instance can be passed whole through Java serialization.
 */
package com.torsano.oeshop.reactnative.model;

import java.io.Serializable;

public class ApplyInfo implements Serializable {
    /**
     * Fields have package access, so code in this package can read or write them without the
     * accessors. Fields that are never set stay null.
     */
    String applyUserId;
    String title;
    String  unitId;
    String  userTypeDesc;
    String  reqId;
    String  module;
    String  roomCode;
    String  roomDesc;
    String  familyId;
    String  typeC;
    /**
     * roomDesc's accessors sit ahead of the others but behave the same way: the setter stores the
     * given reference, null included, and the getter returns it unchanged.
     */
    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUserTypeDesc() {
        return userTypeDesc;
    }

    public void setUserTypeDesc(String userTypeDesc) {
        this.userTypeDesc = userTypeDesc;
    }

    public String getReqId() {
        return reqId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getTypeC() {
        return typeC;
    }

    public void setTypeC(String typeC) {
        this.typeC = typeC;
    }
}
