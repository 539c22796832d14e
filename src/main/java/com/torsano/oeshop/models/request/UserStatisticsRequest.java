/*
 * Plain serializable pair of user id and unit id for a statistics request. Unlike the XidParams
 * subclasses, nothing is filled in automatically, so an unset field stays null.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class UserStatisticsRequest implements Serializable {
    private String userId;
    private String unitId;

    public UserStatisticsRequest() {
    }

    public UserStatisticsRequest(String userId, String unitId) {
        this.userId = userId;
        this.unitId = unitId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
