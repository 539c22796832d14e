/*
 * Singleton table of KKDevice rows keyed by kkDeviceId, with only the shared BaseDao operations
 * reached through getInstance.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.KKDevice;

public class KKDeviceDao extends BaseDao<KKDevice> {
    private static final KKDeviceDao instance = new KKDeviceDao();

    private KKDeviceDao() {
        super(KKDevice.class, KKDevice::getKkDeviceId);
    }

    public static KKDeviceDao getInstance() {
        return instance;
    }
}
