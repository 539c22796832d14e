/*
 * Serializable record of one signed-up activity with public fields. activityId, orderId and status
 * have accessors, while activityName and coverImage are read and written only as public fields.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class MySignedActivityModel implements Serializable {
    public int activityId;
    public int orderId;
    public int status;
    public String activityName;
    public String coverImage;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
