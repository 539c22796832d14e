/*
 * Caches parking locks by xid, reading them per xid and replacing the whole set of each xid on
 * save.
 */
package com.torsano.oeshop.db;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.ParkLock;
import com.torsano.greendao.ParkLockDao;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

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

    /** 缓存的是服务器给用户的整张列表: 先删掉这些用户已缓存的, 再存. */
    public void saveLocks(List<ParkLock> locks) {
        // Collects the distinct xids, e.g. two locks of A and one of B give {A, B}, so one delete
        // runs per xid; rows of xids not in the list stay.
        Set<String> xids = new HashSet<>();
        for (ParkLock lock : locks) {
            xids.add(lock.getXid());
        }
        for (String xid : xids) {
            dao.queryBuilder().where(ParkLockDao.Properties.Xid.eq(xid)).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        dao.insertOrReplaceInTx(locks);
    }

    public void clearLocks() {
        dao.deleteAll();
    }
}
