/*
 * Serializable wrapper around a single String activityId.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class HiplayActivityId implements Serializable {
    private String activityId;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
