package com.torsano.oeshop.models;

import java.io.Serializable;

public class DeviceEncodeItem implements Serializable {
    private String audioEnable;
    private String record;

    public String getAudioEnable() {
        return audioEnable;
    }

    public void setAudioEnable(String audioEnable) {
        this.audioEnable = audioEnable;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String toJson() {
        return null;
    }
}
