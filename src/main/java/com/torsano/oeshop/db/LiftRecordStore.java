/*
 * Buffers lift records in a greenDAO table, with single or batched inserts, a mutable copy of all
 * rows and a full clear that empties the buffer.
 */
package com.torsano.oeshop.db;

import com.torsano.greendao.LiftRecord;
import com.torsano.greendao.LiftRecordDao;
import com.torsano.greendao.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存的待上传梯控记录
 */
public class LiftRecordStore {

    private final LiftRecordDao dao;

    public LiftRecordStore(DaoSession session) {
        this.dao = session.getLiftRecordDao();
    }

    public List<LiftRecord> getAll() {
        return new ArrayList<>(dao.loadAll()); // greenDAO answers an empty table with an immutable list; callers add to it
    }

    public void add(LiftRecord record) {
        dao.insert(record);
    }

    public void addAll(List<LiftRecord> records) {
        // The whole batch is inserted in one transaction.
        dao.insertInTx(records);
    }

    public void clear() {
        dao.deleteAll();
    }
}
