package com.torsano.oeshop.db;

import com.torsano.greendao.LetterBoxRecord;
import com.torsano.greendao.LetterBoxRecordDao;
import com.torsano.greendao.DaoSession;

import java.util.List;

/**
 * 本地缓存的待上传信报箱开箱记录
 */
public class LetterBoxApi {

    private final LetterBoxRecordDao dao;

    public LetterBoxApi(DaoSession session) {
        this.dao = session.getLetterBoxRecordDao();
    }

    public List<LetterBoxRecord> getAll() {
        return dao.loadAll();
    }

    public void add(LetterBoxRecord record) {
        dao.insert(record);
    }

    public void addAll(List<LetterBoxRecord> records) {
        dao.insertInTx(records);
    }

    public void clear() {
        dao.deleteAll();
    }
}
