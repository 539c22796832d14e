/*
 * Wraps a single int status, entryRecordStatus, which reads 0 until set and passes through its
 * setter unchecked.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class DuplicateCertificateModel implements Serializable {
    private int entryRecordStatus;

    public int getEntryRecordStatus() {
        return entryRecordStatus;
    }

    public void setEntryRecordStatus(int entryRecordStatus) {
        this.entryRecordStatus = entryRecordStatus;
    }
}
