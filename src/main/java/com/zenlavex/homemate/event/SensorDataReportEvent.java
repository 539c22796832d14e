/*
 * Wraps one SensorData with cmd, serial and result; the payload sits between serial and result in
 * the constructor.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.SensorData;

public class SensorDataReportEvent extends BaseEvent {
    private SensorData sensorData;

    public SensorDataReportEvent(int cmd, long serial, SensorData sensorData, int result) {
        super(cmd, serial, result);
        this.sensorData = sensorData;
    }

    public SensorData getSensorData() {
        return sensorData;
    }
}
