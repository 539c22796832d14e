/*
 * A plain holder for the fields of one storage operation, and getConfigName returns CONFIG_NAME.
 * The ints default to 0 and the strings to null until set.
 */
package com.lib.funsdk.support.config;

/**
 * The "OPStorageManager" operation: an action (such as "Clear") on one storage partition.
 */
public class OPStorageManager {
    public static final String CONFIG_NAME = "OPStorageManager";
    private String action;
    private int partNo;
    private int serialNo;
    private String type;

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public String getAction() {
        return action;
    }

    /**
     * Accepts any string; nothing here checks the action against known values.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public int getPartNo() {
        return partNo;
    }

    public void setPartNo(int partNo) {
        this.partNo = partNo;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
