/*
 * Carries a list of hourly sensor data with cmd, serial and result. dataType is not a constructor
 * argument: it stays 0 until setDataType is called.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.SensorHourData;

import java.util.List;

public class SensorAverageEvent extends BaseEvent {
    private List<SensorHourData> dataList;
    private int dataType;

    public SensorAverageEvent(int cmd, long serial, int result, List<SensorHourData> dataList) {
        super(cmd, serial, result);
        this.dataList = dataList;
    }

    public List<SensorHourData> getDataList() {
        return dataList;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
