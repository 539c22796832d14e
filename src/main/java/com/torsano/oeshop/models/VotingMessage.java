/*
 * Holds three String values, msgType, unitId and id, for one message object.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class VotingMessage implements Serializable {
    /**
     * These fields are public, so callers can assign them directly and skip the setters; both
     * routes change the same value.
     */
    public String msgType;
    public String unitId;
    public String id;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
