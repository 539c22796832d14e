/*
 * Keeps codes in a process-wide in-memory map, which is lost when the process ends.
 */
package com.zenlavex.homemate.sharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 门锁授权开锁码,key为deviceId+authorizedUnlockId
 */
public class AuthUnlockCodeStore {
    private static final ConcurrentHashMap<String, String> codes = new ConcurrentHashMap<>();

    public static void saveCode(String key, String code) {
        // ConcurrentHashMap rejects null keys and values, so nulls are dropped here instead.
        if (key != null && code != null) {
            codes.put(key, code);
        }
    }
}
