/*
 * Table of ClotheShorseAllStatus rows keyed by deviceId; saving another status for a device
 * replaces the old one.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.clotheshorse.ClotheShorseAllStatus;

public class ClotheShorseStatusDao extends BaseDao<ClotheShorseAllStatus> {
    public ClotheShorseStatusDao() {
        super(ClotheShorseAllStatus.class, ClotheShorseAllStatus::getDeviceId);
    }
}
