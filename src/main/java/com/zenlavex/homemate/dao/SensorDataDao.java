/*
 * Table of SensorData rows keyed by deviceId, one row per device.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.SensorData;

public class SensorDataDao extends BaseDao<SensorData> {
    public SensorDataDao() {
        super(SensorData.class, SensorData::getDeviceId);
    }
}
