package com.lib.funsdk.support.config;

/**
 * The device's "General.General" config: what recording does when the storage is full.
 */
public class GeneralGeneral {
    public static final String CONFIG_NAME = "General.General";

    public enum OverWriteType {
        OverWrite, StopRecord
    }

    private OverWriteType overWrite = OverWriteType.OverWrite;

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public OverWriteType getOverWrite() {
        return overWrite;
    }

    public void setOverWrite(OverWriteType overWrite) {
        this.overWrite = overWrite;
    }
}
