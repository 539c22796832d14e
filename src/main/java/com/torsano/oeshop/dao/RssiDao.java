/*
 * Keeps signal strength limits in a greenDAO table, read per unit id and saved as a whole.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.RssiLimit;
import com.torsano.greendao.RssiLimitDao;

import java.util.List;

/**
 * 各门禁设备的蓝牙/WiFi 信号强度门限
 */
public class RssiDao {

    private final RssiLimitDao dao;

    public RssiDao(DaoSession session) {
        this.dao = session.getRssiLimitDao();
    }

    public List<RssiLimit> getRssiLimits(String unitId) {
        return dao.queryBuilder().where(RssiLimitDao.Properties.UnitId.eq(unitId)).list();
    }

    /**
     * 用新列表替换全部门限, null 时清空
     */
    public void saveRssiLimits(List<RssiLimit> rssiLimits) {
        // The whole table is replaced, not only the rows of the units found in the new list.
        dao.deleteAll();
        if (rssiLimits != null) {
            dao.insertInTx(rssiLimits);
        }
    }
}
