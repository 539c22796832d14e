/*
 * Table of FrequentlyMode rows keyed by frequentlyModeId.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.FrequentlyMode;

public class FrequentlyModeDao extends BaseDao<FrequentlyMode> {
    public FrequentlyModeDao() {
        super(FrequentlyMode.class, FrequentlyMode::getFrequentlyModeId);
    }

    public FrequentlyMode getFrequentlyMode(String frequentlyModeId) {
        return selectById(frequentlyModeId);
    }

    public void deleteFrequentlyMode(final String uid, final String deviceId) {
        // Removes every mode of deviceId, hidden rows included. A null uid matches any gateway,
        // and a null deviceId removes nothing.
        delete(mode -> deviceId != null && deviceId.equals(mode.getDeviceId())
                && (uid == null || uid.equals(mode.getUid())));
    }
}
