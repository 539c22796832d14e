/*
 * Keeps one long timestamp per key in a private SharedPreferences file, so values outlive the
 * process. A key never saved, or removed by resetUpdateTime, reads back as 0. Writes use apply,
 * which commits to disk in the background.
 */
package com.zenlavex.homemate.core.load.loadtable;

import android.content.Context;

/**
 * 各表(或网关)最近一次同步到的数据更新时间
 */
public class UpdateTimeStore {
    private static final String NAME = "HomeMate_UpdateTime";

    public static long getUpdateTime(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void saveUpdateTime(Context context, String key, long updateTime) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putLong(key, updateTime).apply();
    }

    public static void resetUpdateTime(Context context, String key) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
