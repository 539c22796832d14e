package com.torsano.oeshop.db;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.ParkLock;
import com.torsano.greendao.ParkLockDao;

import java.util.List;

/**
 * 本地保存的车位锁
 */
public class CarLockManager {

    private final ParkLockDao dao;

    public CarLockManager(DaoSession session) {
        this.dao = session.getParkLockDao();
    }

    public List<ParkLock> getLocksByXid(String xid) {
        return dao.queryBuilder().where(ParkLockDao.Properties.Xid.eq(xid)).list();
    }

    public void saveLocks(List<ParkLock> locks) {
        dao.insertOrReplaceInTx(locks);
    }

    public void clearLocks() {
        dao.deleteAll();
    }
}
