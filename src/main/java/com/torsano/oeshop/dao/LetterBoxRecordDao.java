package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.LetterBoxRecord;

import java.util.List;

/**
 * 本地保存的信报箱开箱记录
 */
public class LetterBoxRecordDao {

    private final com.torsano.greendao.LetterBoxRecordDao dao;

    public LetterBoxRecordDao(DaoSession session) {
        this.dao = session.getLetterBoxRecordDao();
    }

    public void saveRecord(LetterBoxRecord record) {
        dao.insertOrReplace(record);
    }

    public void saveRecords(List<LetterBoxRecord> records) {
        dao.insertOrReplaceInTx(records);
    }
}
