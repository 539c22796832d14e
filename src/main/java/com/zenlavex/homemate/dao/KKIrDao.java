/*
 * Singleton table of KKIr rows keyed by kkIrId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.KKIr;

public class KKIrDao extends BaseDao<KKIr> {
    private static final KKIrDao instance = new KKIrDao();

    private KKIrDao() {
        super(KKIr.class, KKIr::getKkIrId);
    }

    public static KKIrDao getInstance() {
        return instance;
    }

    public void delIrByBindDeviceId(final String deviceId) {
        // Removes all codes whose deviceId matches; a null deviceId removes none.
        delete(ir -> deviceId != null && deviceId.equals(ir.getDeviceId()));
    }
}
