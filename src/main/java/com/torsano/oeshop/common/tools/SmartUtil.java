/*
 * Two static, process-wide flags with plain accessors, no synchronization, and a false starting
 * value each time the process starts.
 */
package com.torsano.oeshop.common.tools;

/**
 * 智能家居页的刷新标记：房屋或登录状态变化后，下次进入时刷新或清空
 */
public class SmartUtil {
    private static boolean isNeedFresh = false;
    private static boolean isNeedClear = false;

    public static boolean isIsNeedFresh() {
        return isNeedFresh;
    }

    public static void setIsNeedFresh(boolean needFresh) {
        isNeedFresh = needFresh;
    }

    public static boolean isIsNeedClear() {
        return isNeedClear;
    }

    public static void setIsNeedClear(boolean needClear) {
        isNeedClear = needClear;
    }
}
