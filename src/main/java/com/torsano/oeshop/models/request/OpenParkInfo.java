/*
 * Serializable request with four string fields: unit id, channel id, open mark and plate number.
 */
package com.torsano.oeshop.models.request;

import java.io.Serializable;

public class OpenParkInfo implements Serializable {
    private String unitId;
    private String channelId;
    /**
     * openMark is a String rather than a boolean or an int, so whatever text the caller sets is
     * forwarded unchanged.
     */
    private String openMark;
    private String plateNum;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOpenMark() {
        return openMark;
    }

    public void setOpenMark(String openMark) {
        this.openMark = openMark;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }
}
