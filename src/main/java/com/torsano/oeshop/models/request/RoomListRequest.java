package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class RoomListRequest implements Serializable {
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
