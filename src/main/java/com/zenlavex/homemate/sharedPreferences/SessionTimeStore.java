/*
 * Reads a per-session time from memory and reports 0 when it is unknown.
 */
package com.zenlavex.homemate.sharedPreferences;

import java.util.concurrent.ConcurrentHashMap;

/**
 * sessionId最近一次请求的时间(ms)
 */
public class SessionTimeStore {
    private static final ConcurrentHashMap<String, Long> times = new ConcurrentHashMap<>();

    public static long getTime(String sessionId) {
        // get with a null key would throw, so a null sessionId maps straight to 0.
        Long time = sessionId != null ? times.get(sessionId) : null;
        return time != null ? time : 0;
    }
}
