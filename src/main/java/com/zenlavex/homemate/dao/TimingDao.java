/*
 * Table of Timing rows keyed by timingId. selTiming and updTiming forward to selectById and
 * insertData, so an update overwrites by id.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Timing;

public class TimingDao extends BaseDao<Timing> {
    public TimingDao() {
        super(Timing.class, Timing::getTimingId);
    }

    public Timing selTiming(String timingId) {
        return selectById(timingId);
    }

    public void updTiming(Timing timing) {
        insertData(timing);
    }
}
