/*
 * Singleton lookup of door lock users in a concurrent map keyed by deviceId and doorUserId joined
 * with an underscore. The concatenated key is never null, so an absent user simply returns null.
 */
package com.zenlavex.homemate.dao;

import com.zenlavex.homemate.bo.DoorUserData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 门锁用户,按deviceId和门锁用户id保存
 */
public class DoorUserDao {
    private static final DoorUserDao instance = new DoorUserDao();
    private final Map<String, DoorUserData> doorUsers = new ConcurrentHashMap<>();

    public static DoorUserDao getInstance() {
        return instance;
    }

    public DoorUserData getDoorUser(String deviceId, String doorUserId) {
        return doorUsers.get(deviceId + "_" + doorUserId);
    }
}
