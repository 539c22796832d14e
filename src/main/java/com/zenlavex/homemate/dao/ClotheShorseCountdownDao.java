/*
 * Table of ClotheShorseCountdown rows keyed by deviceId, so a newer row for a device replaces the
 * old one.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseCountdown;

public class ClotheShorseCountdownDao extends BaseDao<ClotheShorseCountdown> {
    public ClotheShorseCountdownDao() {
        super(ClotheShorseCountdown.class, ClotheShorseCountdown::getDeviceId);
    }
}
