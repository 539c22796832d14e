/*
 * Singleton table of DeviceJoinIn rows keyed by deviceJoinInId. insDeviceJoinIn forwards to
 * insertData, so a row with a null id is skipped and an existing id is overwritten.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.DeviceJoinIn;

public class DeviceJoinInDao extends BaseDao<DeviceJoinIn> {
    private static final DeviceJoinInDao instance = new DeviceJoinInDao();

    private DeviceJoinInDao() {
        super(DeviceJoinIn.class, DeviceJoinIn::getDeviceJoinInId);
    }

    public static DeviceJoinInDao getInstance() {
        return instance;
    }

    public void insDeviceJoinIn(DeviceJoinIn deviceJoinIn) {
        insertData(deviceJoinIn);
    }
}
