/*
 * A plain holder for three record settings, and getConfigName returns CONFIG_NAME. recordMode
 * starts as null and both ints start at 0.
 */
package com.lib.funsdk.support.config;

/**
 * The device's "Record" config: record mode, file length and pre-record time.
 */
public class RecordParam {
    public static final String CONFIG_NAME = "Record";
    private String recordMode;
    private int packetLength;
    private int preRecordTime;

    public String getConfigName() {
        return CONFIG_NAME;
    }

    public String getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(String recordMode) {
        this.recordMode = recordMode;
    }

    public int getPacketLength() {
        return packetLength;
    }

    public void setPacketLength(int packetLength) {
        // Stores the value as given, with no unit conversion or range check.
        this.packetLength = packetLength;
    }

    public int getPreRecordTime() {
        return preRecordTime;
    }

    public void setPreRecordTime(int preRecordTime) {
        this.preRecordTime = preRecordTime;
    }
}
