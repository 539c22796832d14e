/*
 * Mutable Serializable bean holding xid, unitId, visitorName, vid, telephone, a begin and end
 * time, an id code, a user id and a face image string, each through a plain getter and setter.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class SubmitVisitorRegistrationRequest implements Serializable {
    private String xid;
    /**
     * unitId and vid are boxed Integers, so they stay null when unset and can be told apart from
     * 0; their getters return that null, and unboxing it into an int throws NullPointerException.
     */
    private Integer unitId;
    private String visitorName;
    private Integer vid;
    private String telephone;
    /**
     * beginTime and endTime are primitive longs defaulting to 0; the bean does not check that
     * endTime is not before beginTime.
     */
    private long beginTime;
    private long endTime;
    private String idCode;
    private String userId;
    private String faceImage;

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }
}
