/*
 * Counts how many times table reloading has run for each serial. This lets a caller stop retrying
 * after three attempts and switch to a full reload from the second attempt on. Both methods share
 * one map keyed by serial, and needResetUpdateTime only gives a useful answer after
 * isLoadCountExceeded has recorded an attempt.
 */
package com.zenlavex.homemate.core.load;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 限制同一serial触发的重新读表次数
 */
public class LoadHelper {
    private static final LoadHelper instance = new LoadHelper();
    /**
     * 同一serial最多重新读表3次
     */
    private static final int MAX_LOAD_COUNT = 3;
    /**
     * Holds the attempt count for each serial. The ConcurrentHashMap allows reads and writes from
     * different threads.
     */
    private final Map<Long, Integer> loadCounts = new ConcurrentHashMap<>();

    public static LoadHelper getInstance() {
        return instance;
    }

    /**
     * 记录一次读表,超过3次后返回true
     */
    public boolean isLoadCountExceeded(long serial) {
        // Each call records one attempt before comparing. Calls one to three return false, and the
        // fourth returns true.
        Integer count = loadCounts.get(serial);
        count = count == null ? 1 : count + 1;
        loadCounts.put(serial, count);
        return count > MAX_LOAD_COUNT;
    }

    /**
     * 第2次起重新读表时清除本地的更新时间,读取全部数据
     */
    public boolean needResetUpdateTime(long serial) {
        // This only reads the count and never increments it. It returns true once at least two
        // attempts have been recorded, and false for an unseen serial.
        Integer count = loadCounts.get(serial);
        return count != null && count > 1;
    }
}
