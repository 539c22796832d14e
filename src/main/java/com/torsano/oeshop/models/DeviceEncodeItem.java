/*
 * Holds seven encoding settings as a mutable bean and can render itself to JSON through Gson. Only
 * quality is numeric; the audio, record, fps, resolution and timing values are Strings stored
 * exactly as given.
 */
package com.torsano.oeshop.models;

import com.google.gson.Gson;
import java.io.Serializable;

public class DeviceEncodeItem implements Serializable {
    private String audioEnable;
    private String record;
    private String fps;
    private String resolution;
    private int quality;
    private String preRecord;
    private String recordTime;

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

    public String getFps() {
        return fps;
    }

    public void setFps(String fps) {
        this.fps = fps;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getPreRecord() {
        return preRecord;
    }

    public void setPreRecord(String preRecord) {
        this.preRecord = preRecord;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    /**
     * Builds a new Gson on each call and serializes this object's fields by reflection, with field
     * names as keys. Under Gson's defaults, null String fields are left out. Because quality is a
     * primitive, it always appears, so an empty instance gives {"quality":0}.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
