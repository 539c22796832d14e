/*
 * Singleton table of DeviceSetting rows keyed by deviceId and paramId joined with an underscore.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.DeviceSetting;

public class DeviceSettingDao extends BaseDao<DeviceSetting> {
    private static final DeviceSettingDao instance = new DeviceSettingDao();

    private DeviceSettingDao() {
        super(DeviceSetting.class, setting -> setting.getDeviceId() + "_" + setting.getParamId());
    }

    public static DeviceSettingDao getInstance() {
        return instance;
    }

    public DeviceSetting getSingleData(String deviceId, String paramId) {
        // Builds the same key as the constructor; for example, device "d1" and param "p2" give
        // "d1_p2".
        return selectById(deviceId + "_" + paramId);
    }

    public void insertDeviceSetting(DeviceSetting deviceSetting) {
        insertData(deviceSetting);
    }
}
