/*
 * Buffers parking lock operation records in a greenDAO table, with single or batched inserts, a
 * mutable copy of all rows and a full clear that empties the buffer.
 */
package com.torsano.oeshop.db;

import com.torsano.greendao.ParkLockRecord;
import com.torsano.greendao.ParkLockRecordDao;
import com.torsano.greendao.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存的待上传车位锁操作记录
 */
public class ParkLockRecordStore {

    private final ParkLockRecordDao dao;

    public ParkLockRecordStore(DaoSession session) {
        this.dao = session.getParkLockRecordDao();
    }

    public List<ParkLockRecord> getAll() {
        return new ArrayList<>(dao.loadAll()); // greenDAO answers an empty table with an immutable list; callers add to it
    }

    public void add(ParkLockRecord record) {
        dao.insert(record);
    }

    public void addAll(List<ParkLockRecord> records) {
        // The whole batch is inserted in one transaction.
        dao.insertInTx(records);
    }

    public void clear() {
        dao.deleteAll();
    }
}
