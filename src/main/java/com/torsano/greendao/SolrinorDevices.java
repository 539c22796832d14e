/*
 * Serializable entity with a text uid as its key, a JSONRecord string and a defaultGatewayId.
 * SolrinorDevicesDao stores all three as TEXT columns in SOLRINOR_DEVICES.
 */
package com.torsano.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "SOLRINOR_DEVICES".
 */
public class SolrinorDevices implements Serializable {

    private String uid;
    /**
     * Held as a plain String. Nothing here parses or checks it, and the DAO stores it unchanged in
     * the JSONRECORD column.
     */
    private String JSONRecord;
    private String defaultGatewayId;

    public SolrinorDevices() {
    }

    public SolrinorDevices(String uid, String JSONRecord, String defaultGatewayId) {
        this.uid = uid;
        this.JSONRecord = JSONRecord;
        this.defaultGatewayId = defaultGatewayId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJSONRecord() {
        return JSONRecord;
    }

    public void setJSONRecord(String JSONRecord) {
        this.JSONRecord = JSONRecord;
    }

    public String getDefaultGatewayId() {
        return defaultGatewayId;
    }

    public void setDefaultGatewayId(String defaultGatewayId) {
        this.defaultGatewayId = defaultGatewayId;
    }
}
