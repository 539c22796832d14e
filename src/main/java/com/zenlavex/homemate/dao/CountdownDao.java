/*
 * Table of Countdown rows keyed by countdownId. selCountdown and updCountdown forward to
 * selectById and insertData, so an update is an insert that overwrites.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.Countdown;

public class CountdownDao extends BaseDao<Countdown> {
    public CountdownDao() {
        super(Countdown.class, Countdown::getCountdownId);
    }

    public Countdown selCountdown(String countdownId) {
        return selectById(countdownId);
    }

    public void updCountdown(Countdown countdown) {
        insertData(countdown);
    }
}
