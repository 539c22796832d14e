/*
 * Table of SensorEvent rows built on BaseDao.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.SensorEvent;

/**
 * 传感器事件,每个设备保存最新的一条
 */
public class SensorEventDao extends BaseDao<SensorEvent> {
    public SensorEventDao() {
        super(SensorEvent.class, SensorEvent::getDeviceId);
    }

    public void updateSensorEventByUid(SensorEvent sensorEvent) {
        // The row is keyed by the event's deviceId, so it overwrites that device's earlier event;
        // a null deviceId stores nothing.
        insertData(sensorEvent);
    }
}
