/*
 * Buffers access records in a greenDAO table, with single or batched inserts, a mutable copy of
 * all rows and a full clear that empties the buffer.
 */
package com.torsano.oeshop.db;

import com.torsano.greendao.AcRecord;
import com.torsano.greendao.AcRecordDao;
import com.torsano.greendao.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地缓存的待上传开门记录
 */
public class AcRecordStore {

    private final AcRecordDao dao;

    public AcRecordStore(DaoSession session) {
        this.dao = session.getAcRecordDao();
    }

    public List<AcRecord> getAll() {
        return new ArrayList<>(dao.loadAll()); // greenDAO answers an empty table with an immutable list; callers add to it
    }

    public void add(AcRecord record) {
        dao.insert(record);
    }

    public void addAll(List<AcRecord> records) {
        // The whole batch is inserted in one transaction.
        dao.insertInTx(records);
    }

    public void clear() {
        dao.deleteAll();
    }
}
