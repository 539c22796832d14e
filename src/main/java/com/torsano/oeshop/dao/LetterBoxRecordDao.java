/*
 * Keeps letter box records in a greenDAO table, with plain inserts, insert-or-replace by key,
 * batch saves in one transaction, a full clear and a mutable copy of all rows.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.LetterBoxRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的信报箱开箱记录 (含待上传的)
 */
public class LetterBoxRecordDao {

    private final com.torsano.greendao.LetterBoxRecordDao dao;

    public LetterBoxRecordDao(DaoSession session) {
        this.dao = session.getLetterBoxRecordDao();
    }

    public List<LetterBoxRecord> getAll() {
        return new ArrayList<>(dao.loadAll()); // greenDAO answers an empty table with an immutable list; callers add to it
    }

    public void add(LetterBoxRecord record) {
        // insert always adds a new row, whereas saveRecord overwrites any row with the same key.
        dao.insert(record);
    }

    public void clear() {
        dao.deleteAll();
    }

    public void saveRecord(LetterBoxRecord record) {
        dao.insertOrReplace(record);
    }

    public void saveRecords(List<LetterBoxRecord> records) {
        dao.insertOrReplaceInTx(records);
    }
}
