/*
 * Maps the device indexes the SDK reports to kinds. getType scans the values and falls back to
 * EE_DEV_UNKNOWN when no index matches.
 */
package com.lib.funsdk.support.models;

/**
 * Device kinds by the index the SDK reports.
 */
public enum FunDevType {
    EE_DEV_NORMAL_MONITOR(0), EE_DEV_DOOR_BELL(7), EE_DEV_IDR(21), EE_DEV_UNKNOWN(-1);

    private final int devIndex;

    FunDevType(int devIndex) {
        this.devIndex = devIndex;
    }

    public int getDevIndex() {
        return devIndex;
    }

    /**
     * For example, 7 gives EE_DEV_DOOR_BELL, while 5 or -1 both give EE_DEV_UNKNOWN.
     */
    public static FunDevType getType(int devIndex) {
        for (FunDevType type : values()) {
            if (type.devIndex == devIndex) {
                return type;
            }
        }
        return EE_DEV_UNKNOWN;
    }
}
