package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class GetRecordListRequest implements Serializable {
    private int deviceId;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }
}
