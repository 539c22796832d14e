package com.lib.funsdk.support.models;

/**
 * A recording on the device's storage.
 */
public class FunDevRecordFile {
    public String fileName;
    public long fileSize;
    public String startTime;
    public String endTime;
}
