/*
 * Three device states, each with an int id read through getSatusId.
 */
package com.lib.funsdk.support.models;

public enum FunDevStatus {
    STATUS_UNKNOWN(0), STATUS_ONLINE(1), STATUS_OFFLINE(2);

    private final int statusId;

    FunDevStatus(int statusId) {
        this.statusId = statusId;
    }

    public int getSatusId() {
        return statusId;
    }
}
