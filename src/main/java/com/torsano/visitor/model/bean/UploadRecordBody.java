/*
 * Serializable body with one string field, stored and returned unchanged; any structure inside the
 * string is left to callers.
 */
package com.torsano.visitor.model.bean;

import java.io.Serializable;

public class UploadRecordBody implements Serializable {
    private String recordListStr;

    public String getRecordListStr() {
        return recordListStr;
    }

    public void setRecordListStr(String recordListStr) {
        this.recordListStr = recordListStr;
    }
}
