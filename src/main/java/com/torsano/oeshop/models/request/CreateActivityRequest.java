/*
 * Describes one activity: ids and status, a name and cover image, a venue and a separate gather
 * point each with address, lng, lat, code and name, begin, end, join-deadline and gather times,
 * contact and host text, display and text-image content, participant limits, scope and audit
 * settings, and xid. Every field but xid is public, so callers may assign directly or go through
 * the setters, while xid is reachable only through getXid and setXid. No rule ties the fields
 * together: nothing checks that beginTime precedes endTime or that minNumber is at most maxNumber.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class CreateActivityRequest implements Serializable {
    /**
     * activityId and status default to 0 when never set, so a request built without them carries 0
     * for both.
     */
    public int activityId;
    public int status;
    public String activityName;
    public String coverImage;
    public int typeId;
    public String address;
    /**
     * lng and lat are Strings, so coordinates keep the exact text given, such as "120.15", and
     * nothing here parses or range-checks them.
     */
    public String lng;
    public String lat;
    public String addressCode;
    public String addressName;
    /**
     * beginTime, endTime and joinEndTime are longs, so they hold values beyond the int range such
     * as 13-digit numbers; the class does not enforce any order among them.
     */
    public long beginTime;
    public long endTime;
    public long joinEndTime;
    public String telephone;
    public String holdInfo;
    public int showType;
    /**
     * Stored as raw text; its contents are not parsed or validated here.
     */
    public String textImageJson;
    /**
     * minNumber and maxNumber are independent ints, so setting minNumber 10 and maxNumber 5 is
     * accepted as is.
     */
    public int minNumber;
    public int maxNumber;
    public int scopeType;
    /**
     * An int code rather than a boolean, so values other than 0 and 1 are stored unchanged.
     */
    public int joinIsAudit;
    public int unitId;
    /**
     * The only private field, so unlike the rest it cannot be read or written directly from other
     * classes and needs getXid and setXid.
     */
    private String xid;
    /**
     * The gather fields repeat the venue layout of address, lng, lat, addressCode and addressName;
     * setting one group leaves the other untouched.
     */
    public String gatherAddress;
    public String gatherLng;
    public String gatherLat;
    /**
     * A long like the other times, defaulting to 0 when never set.
     */
    public long gatherTime;
    public String gatherAddressCode;
    public String gatherAddressName;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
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

    public long getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(long joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getHoldInfo() {
        return holdInfo;
    }

    public void setHoldInfo(String holdInfo) {
        this.holdInfo = holdInfo;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTextImageJson() {
        return textImageJson;
    }

    public void setTextImageJson(String textImageJson) {
        this.textImageJson = textImageJson;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public int getJoinIsAudit() {
        return joinIsAudit;
    }

    public void setJoinIsAudit(int joinIsAudit) {
        this.joinIsAudit = joinIsAudit;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getXid() {
        return xid;
    }

    public void setXid(String xid) {
        this.xid = xid;
    }

    public String getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(String gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    public String getGatherLng() {
        return gatherLng;
    }

    public void setGatherLng(String gatherLng) {
        this.gatherLng = gatherLng;
    }

    public String getGatherLat() {
        return gatherLat;
    }

    public void setGatherLat(String gatherLat) {
        this.gatherLat = gatherLat;
    }

    public long getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(long gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getGatherAddressCode() {
        return gatherAddressCode;
    }

    public void setGatherAddressCode(String gatherAddressCode) {
        this.gatherAddressCode = gatherAddressCode;
    }

    public String getGatherAddressName() {
        return gatherAddressName;
    }

    public void setGatherAddressName(String gatherAddressName) {
        this.gatherAddressName = gatherAddressName;
    }
}
