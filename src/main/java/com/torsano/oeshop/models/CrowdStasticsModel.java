/*
 * Model holding three int counts, each with a plain getter and setter.
 */
package com.torsano.oeshop.models;

import com.torsano.cbase.http.BaseModel;

public class CrowdStasticsModel extends BaseModel {

    /**
     * These explicit zeros match the int default. The setters accept any value unchanged,
     * negatives included.
     */
    int notPayCount = 0;
    int processCount = 0;
    int finishCount = 0;

    public int getNotPayCount() {
        return notPayCount;
    }

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public int getProcessCount() {
        return processCount;
    }

    public void setProcessCount(int processCount) {
        this.processCount = processCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
    }
}
