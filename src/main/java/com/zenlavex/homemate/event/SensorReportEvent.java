/*
 * Wraps one SensorEvent with cmd, serial and result; the payload sits between serial and result in
 * the constructor.
 */
package com.zenlavex.homemate.event;

import com.zenlavex.homemate.bo.SensorEvent;

public class SensorReportEvent extends BaseEvent {
    private SensorEvent sensorEvent;

    public SensorReportEvent(int cmd, long serial, SensorEvent sensorEvent, int result) {
        super(cmd, serial, result);
        this.sensorEvent = sensorEvent;
    }

    public SensorEvent getSensorEvent() {
        return sensorEvent;
    }
}
