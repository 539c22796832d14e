/*
 * Keeps two in-memory maps of timestamps for each uid and device pair, both keyed the same way. A
 * later save replaces the earlier value.
 */
package com.zenlavex.homemate.sharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 设备状态的更新时间和收到上报的时间
 */
public class DeviceTimeCache {
    private static final ConcurrentHashMap<String, Long> statusUpdateTimes = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, Long> reportReceiveTimes = new ConcurrentHashMap<>();

    /**
     * Builds the shared key, e.g. uid "g1" and deviceId "d1" give "g1_d1"; a null part becomes the
     * text "null".
     */
    private static String key(String uid, String deviceId) {
        return uid + "_" + deviceId;
    }

    public static void saveStatusUpdateTime(String uid, String deviceId, long time) {
        statusUpdateTimes.put(key(uid, deviceId), time);
    }

    public static void saveReportReceiveTime(String uid, String deviceId, long time) {
        reportReceiveTimes.put(key(uid, deviceId), time);
    }
}
