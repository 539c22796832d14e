/*
 * Singleton table of DistributionBoxData rows keyed by deviceId. Each update fetches or creates
 * the row and then changes that stored object in place, so no second insert is needed.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.DistributionBoxData;

public class DistributionBoxDao extends BaseDao<DistributionBoxData> {
    private static final DistributionBoxDao instance = new DistributionBoxDao();

    private DistributionBoxDao() {
        super(DistributionBoxData.class, DistributionBoxData::getDeviceId);
    }

    public static DistributionBoxDao getInstance() {
        return instance;
    }

    private DistributionBoxData getOrCreate(String deviceId) {
        // A missing or delFlag-hidden row is replaced by a new blank one stored under deviceId. A
        // null deviceId leaves the new object unstored, so later changes to it are not kept.
        DistributionBoxData data = selectById(deviceId);
        if (data == null) {
            data = new DistributionBoxData();
            data.setDeviceId(deviceId);
            insertData(data);
        }
        return data;
    }

    /**
     * @param field currentOverload或voltageOverload
     */
    public void updateData(String deviceId, String field, int value) {
        DistributionBoxData data = getOrCreate(deviceId);
        // Any other field name changes nothing, though the row is still created.
        if ("currentOverload".equals(field)) {
            data.setCurrentOverload(value);
        } else if ("voltageOverload".equals(field)) {
            data.setVoltageOverload(value);
        }
    }

    public void updateMainsAlarmMask(String deviceId, int mainsAlarmMask, long updateTime) {
        DistributionBoxData data = getOrCreate(deviceId);
        data.setMainsAlarmMask(mainsAlarmMask);
        data.setMainsAlarmTime(updateTime);
    }
}
