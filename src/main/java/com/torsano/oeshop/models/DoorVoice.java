/*
 * Holds one content entry with unit and door codes, a scene, two int counters and a begin/end
 * window, in a mutable bean whose accessors apply no checks.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;

public class DoorVoice implements Serializable {
    private String content;
    private String unitId;
    /**
     * beginDate and endDate are raw long values, and nothing here requires beginDate <= endDate.
     * Callers testing a time against the window must handle a reversed or zero range.
     */
    private long beginDate;
    private long endDate;
    /**
     * Primitive ints, so times and order both read 0 when never set.
     */
    private int times;
    private String doorCode;
    private String scene;
    private int order;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getDoorCode() {
        return doorCode;
    }

    public void setDoorCode(String doorCode) {
        this.doorCode = doorCode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
