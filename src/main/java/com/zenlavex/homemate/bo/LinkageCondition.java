/*
 * Holds one linkage condition. It points to its linkage and device by id strings and carries
 * integer codes for linkage type, status type, condition, value and condition relation. Each field
 * is set and read through a plain accessor.
 */
package com.zenlavex.homemate.bo;

/**
 * 联动条件
 */
public class LinkageCondition extends BaseBo {

    private static final long serialVersionUID = 1L;

    private String linkageConditionId;
    /**
     * Only the id string is kept, not a Linkage object, so matching a condition to its linkage is
     * left to the caller.
     */
    private String linkageId;
    private String deviceId;
    /**
     * None of the five integer fields is validated, and each defaults to 0. An unset code
     * therefore cannot be told apart from one set to 0.
     */
    private int linkageType;
    private int statusType;
    private int condition;
    private int value;
    private int conditionRelation;

    public String getLinkageConditionId() {
        return linkageConditionId;
    }

    public void setLinkageConditionId(String linkageConditionId) {
        this.linkageConditionId = linkageConditionId;
    }

    public String getLinkageId() {
        return linkageId;
    }

    public void setLinkageId(String linkageId) {
        this.linkageId = linkageId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getLinkageType() {
        return linkageType;
    }

    public void setLinkageType(int linkageType) {
        this.linkageType = linkageType;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getConditionRelation() {
        return conditionRelation;
    }

    public void setConditionRelation(int conditionRelation) {
        this.conditionRelation = conditionRelation;
    }
}
