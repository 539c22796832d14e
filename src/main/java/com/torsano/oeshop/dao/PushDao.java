/*
 * Holds the push record DAO from the session and offers no operations on it.
 */
package com.torsano.oeshop.dao;

import com.torsano.greendao.DaoSession;
import com.torsano.greendao.PushRecordDao;

/**
 * 本地保存的推送记录
 */
public class PushDao {

    private final PushRecordDao dao;

    public PushDao(DaoSession session) {
        this.dao = session.getPushRecordDao();
    }
}
