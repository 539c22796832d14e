/*
 * Flat record of one activity's details, the current user's relation to it, its order, its audit,
 * its gathering point and its coordinates. Every field is public and also has a plain getter and
 * setter, so writing a field directly and calling its setter do exactly the same thing. No setter
 * checks its argument. Primitive fields start at 0, 0.0 or false, so a value that was never set
 * cannot be told apart from a real zero.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class ActivityBasicInoModel implements Serializable {
    public String activityName;
    public String address;
    /**
     * beginTime, endTime, joinEndTime, timeNow, auditTime and gatherTime are all longs. Nothing
     * here fixes their unit or checks their order, so endTime may be earlier than beginTime.
     */
    public long beginTime;
    public long endTime;
    /**
     * A double holds decimals in binary floating point, so an amount such as 0.1 is stored
     * approximately. Round it before comparing or showing it.
     */
    public double joinCost;
    public String units;
    public long joinEndTime;
    public int activityId;
    /**
     * joinIsAudit, isJoin, isAttention, status and joinStatus are ints rather than booleans, so
     * any int is accepted. Their codes are not defined in this class.
     */
    public int joinIsAudit;
    /**
     * myself is the only boolean flag here, and its getter is named isMyself rather than
     * getMyself.
     */
    public boolean myself;
    public int isJoin;
    public int isAttention;
    public int status;
    public int joinStatus;
    /**
     * timeNow is stored as one more long beside the other times. This class never compares it with
     * them.
     */
    public long timeNow;
    public int needUser;
    public String auditReason;
    public String telephone;
    /**
     * orderId (int) and orderNo (String) are set independently, and neither is derived from the
     * other.
     */
    public int orderId;
    public String orderNo;
    public int attentionCount;
    public int addType;
    public String createUser;
    public String image;
    public int applyCount;
    public int showCount;
    public String coverImage;
    public long auditTime;
    /**
     * The gathering coordinates are text, so they must be parsed before any numeric use, and each
     * is null when absent.
     */
    public String gatherLat;
    public String gatherLng;
    /**
     * cost is a String that is kept apart from the double joinCost, and this class never syncs the
     * two.
     */
    public String cost;
    public String gatherAddress;
    public long gatherTime;
    public String holdInfo;
    public String support;
    public String supportRemark;
    /**
     * lat and lng are text, like the gathering coordinates, and are independent of them.
     */
    public String lat;
    public String lng;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public double getJoinCost() {
        return joinCost;
    }

    public void setJoinCost(double joinCost) {
        this.joinCost = joinCost;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public long getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(long joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getJoinIsAudit() {
        return joinIsAudit;
    }

    public void setJoinIsAudit(int joinIsAudit) {
        this.joinIsAudit = joinIsAudit;
    }

    /**
     * By the JavaBeans convention a boolean getter named isMyself exposes the property "myself" to
     * tools that use bean introspection.
     */
    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }

    /**
     * Because this getter is named getIsJoin, bean introspection sees the property as "isJoin".
     * Renaming the getter would change the property name those tools see.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public long getTimeNow() {
        return timeNow;
    }

    public void setTimeNow(long timeNow) {
        this.timeNow = timeNow;
    }

    public int getNeedUser() {
        return needUser;
    }

    public void setNeedUser(int needUser) {
        this.needUser = needUser;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getGatherLat() {
        return gatherLat;
    }

    public void setGatherLat(String gatherLat) {
        this.gatherLat = gatherLat;
    }

    public String getGatherLng() {
        return gatherLng;
    }

    public void setGatherLng(String gatherLng) {
        this.gatherLng = gatherLng;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getGatherAddress() {
        return gatherAddress;
    }

    public void setGatherAddress(String gatherAddress) {
        this.gatherAddress = gatherAddress;
    }

    public long getGatherTime() {
        return gatherTime;
    }

    public void setGatherTime(long gatherTime) {
        this.gatherTime = gatherTime;
    }

    public String getHoldInfo() {
        return holdInfo;
    }

    public void setHoldInfo(String holdInfo) {
        this.holdInfo = holdInfo;
    }

    public String getSupport() {
        return support;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public String getSupportRemark() {
        return supportRemark;
    }

    public void setSupportRemark(String supportRemark) {
        this.supportRemark = supportRemark;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
