/*
 * Keeps one row per user uid, holding a device list JSON string and a default gateway id. Each
 * setter loads or creates the row, changes its one field and writes the row back, so the other
 * field is kept.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.SolrinorDevices;
import com.torsano.greendao.SolrinorDevicesDao;

/**
 * 按用户缓存的智能家居设备列表 (JSON) 与默认网关
 */
public class SolrinorDao {

    private final SolrinorDevicesDao dao;

    public SolrinorDao(DaoSession session) {
        this.dao = session.getSolrinorDevicesDao();
    }

    /**
     * greenDAO's load returns null when nothing is stored for the uid.
     */
    public SolrinorDevices findByUid(String uid) {
        return dao.load(uid);
    }

    public void saveRecord(String uid, String json) {
        SolrinorDevices devices = findOrCreate(uid);
        devices.setJSONRecord(json);
        dao.insertOrReplace(devices);
    }

    public void setDefaultGateway(String uid, String gatewayId) {
        SolrinorDevices devices = findOrCreate(uid);
        devices.setDefaultGatewayId(gatewayId);
        dao.insertOrReplace(devices);
    }

    private SolrinorDevices findOrCreate(String uid) {
        SolrinorDevices devices = dao.load(uid);
        // A new row gets only its uid, so its other field is unset until its own setter runs.
        if (devices == null) {
            devices = new SolrinorDevices();
            devices.setUid(uid);
        }
        return devices;
    }
}
